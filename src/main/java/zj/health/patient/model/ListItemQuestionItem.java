/*
 * Holds one answer option parsed from JSON, plus its checked state, and carries both through a
 * Parcel.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One answer option of a symptom question, and whether the user checked it.
 */
public class ListItemQuestionItem implements Parcelable {
    public String id;
    public String content;
    public boolean isCheck;

    /**
     * isCheck is not read from the JSON, so a parsed option starts unchecked.
     */
    public ListItemQuestionItem(JSONObject json) {
        id = json.optString("id");
        content = json.optString("content");
    }

    protected ListItemQuestionItem(Parcel in) {
        id = in.readString();
        content = in.readString();
        // The flag travels as an int: 1 is checked, and any other value reads as unchecked.
        isCheck = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches the Parcel constructor: id, content, then the flag.
        dest.writeString(id);
        dest.writeString(content);
        dest.writeInt(isCheck ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListItemQuestionItem> CREATOR = new Creator<ListItemQuestionItem>() {
        @Override
        public ListItemQuestionItem createFromParcel(Parcel in) {
            return new ListItemQuestionItem(in);
        }

        @Override
        public ListItemQuestionItem[] newArray(int size) {
            return new ListItemQuestionItem[size];
        }
    };
}
