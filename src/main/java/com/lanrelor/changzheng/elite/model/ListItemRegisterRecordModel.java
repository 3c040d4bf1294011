package com.lanrelor.changzheng.elite.model;

import org.json.JSONObject;

/**
 * One elite-clinic booking in the history list.
 */
public class ListItemRegisterRecordModel {

    public String id;
    public String clinicDate;
    public String clinicLabel;
    public String description;
    /** "0" waiting for the visit, "1" cancelled, otherwise visited. */
    public String status;
    /** "1" once the visit has been commented. */
    public String commented;

    public ListItemRegisterRecordModel(JSONObject json) {
        // Missing keys become "", which matches neither "0" nor "1". A record without status
        // counts as visited, and one without commented counts as not commented.
        id = json.optString("id");
        clinicDate = json.optString("clinic_date");
        clinicLabel = json.optString("clinic_label");
        description = json.optString("description");
        status = json.optString("status");
        commented = json.optString("commented");
    }
}
