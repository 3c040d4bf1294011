package zj.health.patient.model;

import org.json.JSONObject;

/**
 * The hospital's name and map position, as api.hospital.detail gives them; a null object gives
 * empty fields.
 */
public class HospitalDetail {
    public String name;
    /**
     * The position stays text; parse it before using it on a map.
     */
    public String latitude;
    public String longitude;

    public HospitalDetail(JSONObject json) {
        // A missing detail object still gives a model, with every field empty.
        if (json == null) {
            json = new JSONObject();
        }
        name = json.optString("name");
        latitude = json.optString("latitude");
        longitude = json.optString("longitude");
    }
}
