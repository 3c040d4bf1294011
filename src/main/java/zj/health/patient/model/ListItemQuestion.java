/*
 * Holds a titled question with its list of entries, built from JSON or from an id and title,
 * carried between components as a Parcelable, and sorted by ascending seq.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class ListItemQuestion implements Parcelable, Comparable<ListItemQuestion> {
    public long id;
    public String title;
    public ArrayList<ListItemQuestionItem> items;
    public int seq;

    public ListItemQuestion(JSONObject item) {
        this.id = item.optLong("id");
        this.title = item.optString("title");
        this.seq = item.optInt("seq");
        // The list1 array supplies the entries; parseList's result becomes items.
        this.items = ParseUtil.parseList(this.items, item.optJSONArray("list1"), ListItemQuestionItem.class);
    }

    /**
     * Leaves seq at 0 and items null, so readers of items must allow null.
     */
    public ListItemQuestion(long id, String name) {
        this.id = id;
        this.title = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order id, title, seq, items must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.seq);
        dest.writeList(this.items);
    }

    protected ListItemQuestion(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.seq = in.readInt();
        this.items = new ArrayList<>();
        // readList fills an existing list, hence the new ArrayList first; the entries' class
        // loader lets them be rebuilt.
        in.readList(this.items, ListItemQuestionItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ListItemQuestion> CREATOR = new Parcelable.Creator<ListItemQuestion>() {
        @Override
        public ListItemQuestion createFromParcel(Parcel source) {
            return new ListItemQuestion(source);
        }

        @Override
        public ListItemQuestion[] newArray(int size) {
            return new ListItemQuestion[size];
        }
    };

    /**
     * Ascending by seq: this.seq 2 against 5 gives -1, equal seq gives 0, and a null argument
     * gives 1.
     */
    @Override
    public int compareTo(ListItemQuestion another) {
        int result = 1;
        if (another == null) {
            result = 1;
        } else if (another.seq == seq) {
            result = 0;
        } else if (another.seq >= seq) {
            result = -1;
        } else {
            result = 1;
        }
        return result;
    }
}
