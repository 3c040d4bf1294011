/*
 * Holds one article row, built from JSON or from a Parcel, with its row type worked out from
 * whether it has a photo.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * An article in a list: its id, title, date and small photo. Passed to the detail screens as the
 * "list_item" extra. Row type 0 shows the photo, type 1 (no photo) only the texts.
 */
public class ListItemActicleModel extends TypeModel implements Parcelable, FactoryAdapter.AdapterSingleKeyListener {

    public String id;
    public String title;
    public String date;
    public String photo;

    public ListItemActicleModel(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        date = json.optString("date");
        photo = json.optString("photo");
        // optString gives an empty string for a missing photo, so a photo "a.jpg" (length 5) gives
        // type 0 and a missing one gives type 1.
        type = photo.length() > 0 ? 0 : 1;
    }

    protected ListItemActicleModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        date = in.readString();
        photo = in.readString();
        // type is read back from the parcel, not worked out again, and must stay last to match
        // writeToParcel.
        type = in.readInt();
    }

    /**
     * The title serves as this item's key for FactoryAdapter.
     */
    @Override
    public String getKey() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the order the Parcel constructor reads them back.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(photo);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListItemActicleModel> CREATOR = new Creator<ListItemActicleModel>() {
        @Override
        public ListItemActicleModel createFromParcel(Parcel in) {
            return new ListItemActicleModel(in);
        }

        @Override
        public ListItemActicleModel[] newArray(int size) {
            return new ListItemActicleModel[size];
        }
    };
}
