/*
 * Reads one doctor schedule from JSON with optString, so any absent key becomes an empty string
 * rather than null. All twelve fields stay strings, including the fee and times. status is
 * therefore compared as text against "1", "2" or "3", not as a number.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

/**
 * One bookable schedule of a doctor, shown under the doctor's row; status "1" can be booked, "2"
 * is full, "3" is stopped.
 */
public class ListItemDoctorSchedulingsChildModel {

    public String scheduleId;
    public String scheduleNo;
    public String clinicLabel;
    public String visitDate;
    public String visitType;
    public String time;
    public String descPrefix;
    public String desc;
    public String type;
    public String status;
    public String registerTime;
    public String registerFee;

    public ListItemDoctorSchedulingsChildModel(JSONObject json) {
        scheduleId = json.optString("scheduleId");
        scheduleNo = json.optString("scheduleNo");
        clinicLabel = json.optString("clinicLabel");
        visitDate = json.optString("visitDate");
        visitType = json.optString("visitType");
        time = json.optString("time");
        descPrefix = json.optString("descPrefix");
        desc = json.optString("desc");
        type = json.optString("type");
        status = json.optString("status");
        registerTime = json.optString("registerTime");
        registerFee = json.optString("registerFee");
    }
}
