package zj.health.patient.model;

import org.json.JSONObject;

/**
 * A place near the hospital: name, address, distance in metres and position in degrees.
 */
public class ListItemHospitalPeriheryModel {
    public String name;
    public String address;
    /**
     * Distance and position stay as the text that was sent. Parse them before doing arithmetic or
     * placing them on a map.
     */
    public String distance;
    public String latitude;
    public String longitude;

    public ListItemHospitalPeriheryModel(JSONObject json) {
        name = json.optString("name");
        address = json.optString("address");
        distance = json.optString("distance");
        latitude = json.optString("latitude");
        longitude = json.optString("longitude");
    }
}
