package com.lanrelor.changzheng.model;

import org.json.JSONObject;

/**
 * A doctor found by a department search, with the department (clinic) the doctor sees patients in.
 */
public class ListItemRegisterDepartSearchModel {

    public String doctorName;
    public String doctorTitle;
    public String doctorPhoto;
    public String introduction;
    public String clinicName;
    public String clinicId;

    /**
     * A missing key becomes an empty string, so a hit without clinicId carries an empty one.
     */
    public ListItemRegisterDepartSearchModel(JSONObject json) {
        doctorName = json.optString("doctorName");
        doctorTitle = json.optString("doctorTitle");
        doctorPhoto = json.optString("doctorPhoto");
        introduction = json.optString("introduction");
        clinicName = json.optString("clinicName");
        clinicId = json.optString("clinicId");
    }
}
