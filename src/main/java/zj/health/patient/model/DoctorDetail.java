/*
 * Reads the doctor detail fields on top of those ListItemDoctor parses from the same JSON object,
 * and defines DataEntry title and content pairs.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class DoctorDetail extends ListItemDoctor {
    public String sex;
    public String place;
    public String timeStr;
    public String register_fee;
    public String specialTime;

    public DoctorDetail(JSONObject json) {
        super(json);
        sex = json.optString("sex");
        place = json.optString("place");
        timeStr = json.optString("timeStr");
        register_fee = json.optString("register_fee");
        // Read from the key specialTimeStr, not specialTime; optString, like the calls above, does
        // not throw when a key is missing.
        specialTime = json.optString("specialTimeStr");

    }

    /**
     * One row of the doctor's details: a heading and its text.
     */
    public static class DataEntry {
        public String title;
        public String content;

        public DataEntry(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
