/*
 * Carries the hospital's name, city and coordinates between screens as a Parcelable, writing and
 * reading its four fields in one fixed order.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the hospital is: its name, city and position in degrees, handed to the map screens.
 */
public class HospitalLocationModel implements Parcelable {
    public String name;
    public String city;
    public double latitude;
    public double longitude;

    /**
     * Leaves every field unset for the caller to fill; latitude and longitude start at 0.
     */
    public HospitalLocationModel() {
    }

    /**
     * Reads in the order writeToParcel writes: name, city, latitude, longitude. Changing one side
     * alone misreads every later field.
     */
    protected HospitalLocationModel(Parcel in) {
        name = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HospitalLocationModel> CREATOR = new Creator<HospitalLocationModel>() {
        @Override
        public HospitalLocationModel createFromParcel(Parcel in) {
            return new HospitalLocationModel(in);
        }

        @Override
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };
}
