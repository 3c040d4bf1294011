package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A symptom that the self-check offers for a body area: its id, the ids of its related symptoms
 * and its text.
 */
public class ListItemPossibleSymptomModel implements Parcelable {

    public String id;
    public String ids;
    public String symptom;

    public ListItemPossibleSymptomModel(JSONObject json) {
        id = json.optString("id");
        ids = json.optString("ids");
        symptom = json.optString("symptom");
    }

    protected ListItemPossibleSymptomModel(Parcel in) {
        id = in.readString();
        ids = in.readString();
        symptom = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ids);
        dest.writeString(symptom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListItemPossibleSymptomModel> CREATOR = new Creator<ListItemPossibleSymptomModel>() {
        @Override
        public ListItemPossibleSymptomModel createFromParcel(Parcel in) {
            return new ListItemPossibleSymptomModel(in);
        }

        @Override
        public ListItemPossibleSymptomModel[] newArray(int size) {
            return new ListItemPossibleSymptomModel[size];
        }
    };
}
