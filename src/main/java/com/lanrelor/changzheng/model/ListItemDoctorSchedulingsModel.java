package com.lanrelor.changzheng.model;

import org.json.JSONObject;

/**
 * One schedule (date and half day) of a doctor for same-day registration.
 */
public class ListItemDoctorSchedulingsModel {

    public String schedulingId;
    public String checkDate;
    public String amOrPm;
    public String time;
    public String desc;
    public String type;
    public String clinicType;
    public String chargeAll;

    public ListItemDoctorSchedulingsModel(JSONObject json) {
        schedulingId = json.optString("schedulingId");
        checkDate = json.optString("checkDate");
        amOrPm = json.optString("amOrPm");
        time = json.optString("time");
        desc = json.optString("desc");
        type = json.optString("type");
        clinicType = json.optString("clinicType");
        chargeAll = json.optString("chargeAll");
    }

    /**
     * A text row above the schedules (a prompt or a hint): the text stands in checkDate, the other
     * fields are empty.
     */
    public ListItemDoctorSchedulingsModel(String text) {
        schedulingId = "";
        checkDate = text;
        amOrPm = "";
        time = "";
        desc = "";
        type = "";
        clinicType = "";
        chargeAll = "";
    }
}
