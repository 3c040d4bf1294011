package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A symptom that the self-check offers for a body area: its id, its text, and the ids of the
 * answer options the user checked in its questions.
 */
public class ListItemPossibleSymptomModel implements Parcelable {

    public String id;
    /**
     * Starts empty and is never null. readStringList fills this existing list.
     */
    public ArrayList<String> ids = new ArrayList<String>();
    public String symptom;

    /**
     * The JSON carries no checked ids, so ids stays empty here.
     */
    public ListItemPossibleSymptomModel(JSONObject json) {
        id = json.optString("id");
        symptom = json.optString("symptom");
    }

    protected ListItemPossibleSymptomModel(Parcel in) {
        id = in.readString();
        // Must match the order in writeToParcel: id, ids, symptom.
        in.readStringList(ids);
        symptom = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeStringList(ids);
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
