package zj.health.patient.model;

import org.json.JSONObject;

/**
 * A doctor in a department's list: id, name, title (position), skills and photo address.
 */
public class ListItemDoctor {
    public long id;
    public String name;
    /**
     * position holds the doctor's title, not a list index.
     */
    public String position;
    public String especial_skill;
    public String photo;

    public ListItemDoctor(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        position = json.optString("position");
        especial_skill = json.optString("especial_skill");
        // An empty string when the photo is missing.
        photo = json.optString("photo");
    }
}
