package com.lanrelor.changzheng.elite.model;

import com.lanrelor.changzheng.model.RegisterInfoModel;

import org.json.JSONObject;

/**
 * One elite midday clinic day: listed by name and detail, and booked as a registration, so it is
 * the RegisterInfoModel that RegisterSubmitActivity fills in and sends.
 */
public class ListItemEliteRegisterModel extends RegisterInfoModel {

    public String detail;

    public ListItemEliteRegisterModel(JSONObject json) {
        // optString gives "" for a missing key, so none of the fields set here is ever null.
        id = json.optString("id");
        name = json.optString("name");
        detail = json.optString("detail");
        clinic_label = json.optString("clinic_label");
        clinic_type = json.optString("clinic_type");
        visit_date = json.optString("visit_date");
        day_of_week = json.optString("day_of_week");
        time_desc = json.optString("time_desc");
    }
}
