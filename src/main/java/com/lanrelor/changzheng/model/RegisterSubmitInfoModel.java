/*
 * Carries a confirmed booking between screens as a Parcelable. The empty constructor leaves all
 * eleven strings null for the caller to set. writeToParcel writes them from schedulingId to
 * patientId, and CREATOR rebuilds the object through the protected Parcel constructor, reading in
 * the same order.
 */
package com.lanrelor.changzheng.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A booking being confirmed: the schedule picked in a doctor list, then the patient and card from
 * the confirmation form.
 */
public class RegisterSubmitInfoModel implements Parcelable {

    public String schedulingId;
    public String clinicLabel;
    public String checkDate;
    public String amOrPm;
    public String registerTime;
    public String registerFee;
    public String patientName;
    public String idCard;
    public String phone;
    public String cardId;
    public String patientId;

    public RegisterSubmitInfoModel() {
    }

    /**
     * The read order mirrors writeToParcel field by field. If registerTime and registerFee were
     * read in swapped order, the fee would appear as the time, so any new field goes at the same
     * position in both methods.
     */
    protected RegisterSubmitInfoModel(Parcel in) {
        schedulingId = in.readString();
        clinicLabel = in.readString();
        checkDate = in.readString();
        amOrPm = in.readString();
        registerTime = in.readString();
        registerFee = in.readString();
        patientName = in.readString();
        idCard = in.readString();
        phone = in.readString();
        cardId = in.readString();
        patientId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schedulingId);
        dest.writeString(clinicLabel);
        dest.writeString(checkDate);
        dest.writeString(amOrPm);
        dest.writeString(registerTime);
        dest.writeString(registerFee);
        dest.writeString(patientName);
        dest.writeString(idCard);
        dest.writeString(phone);
        dest.writeString(cardId);
        dest.writeString(patientId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a parcel and newArray to size arrays of it.
     */
    public static final Creator<RegisterSubmitInfoModel> CREATOR = new Creator<RegisterSubmitInfoModel>() {
        @Override
        public RegisterSubmitInfoModel createFromParcel(Parcel in) {
            return new RegisterSubmitInfoModel(in);
        }

        @Override
        public RegisterSubmitInfoModel[] newArray(int size) {
            return new RegisterSubmitInfoModel[size];
        }
    };
}
