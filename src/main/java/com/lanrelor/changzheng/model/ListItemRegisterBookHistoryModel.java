/*
 * Holds one history entry read from JSON: date, name, id, time description and appt_flag. All are
 * kept as strings, and each is empty when its key is absent.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemRegisterBookHistoryModel {

    public ListItemRegisterBookHistoryModel(JSONObject json) {
        clinic_date = json.optString("clinic_date");
        name = json.optString("name");
        id = json.optString("id");
        time_desc = json.optString("time_desc");
        appt_flag = json.optString("appt_flag");
    }

    public String clinic_date;
    public String name;
    public String id;
    public String time_desc;
    public String appt_flag;
}
