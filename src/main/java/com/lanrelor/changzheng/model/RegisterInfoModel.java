/*
 * Carries a booking slot between screens as a Parcelable. The no-argument constructor leaves every
 * field null, to be filled by hand. writeToParcel writes the eleven strings in a fixed order, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in that same
 * order.
 */
package com.lanrelor.changzheng.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An appointment being booked: the slot picked in the doctor list, then the patient from the form.
 */
public class RegisterInfoModel implements Parcelable {

    public String id;
    public String visit_date;
    public String day_of_week;
    public String clinic_label;
    public String clinic_type;
    public String time_desc;
    public String name;
    public String identity_id;
    public String phone_number;
    public String patientId;
    public String valid;

    public RegisterInfoModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two of them, say name and
     * identity_id, would put the ID number into name with no error, so a new field has to go at
     * the same place in both methods.
     */
    protected RegisterInfoModel(Parcel in) {
        id = in.readString();
        visit_date = in.readString();
        day_of_week = in.readString();
        clinic_label = in.readString();
        clinic_type = in.readString();
        time_desc = in.readString();
        name = in.readString();
        identity_id = in.readString();
        phone_number = in.readString();
        patientId = in.readString();
        valid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(visit_date);
        dest.writeString(day_of_week);
        dest.writeString(clinic_label);
        dest.writeString(clinic_type);
        dest.writeString(time_desc);
        dest.writeString(name);
        dest.writeString(identity_id);
        dest.writeString(phone_number);
        dest.writeString(patientId);
        dest.writeString(valid);
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterInfoModel> CREATOR = new Creator<RegisterInfoModel>() {
        @Override
        public RegisterInfoModel createFromParcel(Parcel in) {
            return new RegisterInfoModel(in);
        }

        @Override
        public RegisterInfoModel[] newArray(int size) {
            return new RegisterInfoModel[size];
        }
    };
}
