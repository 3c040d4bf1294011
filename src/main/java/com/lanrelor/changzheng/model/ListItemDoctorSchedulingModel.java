package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemDoctorSchedulingModel {

    public String clinic_date;
    public String day_of_week;
    public String clinic_label;
    public String clinic_type;
    public String time_desc;
    public int available_flag;

    public ListItemDoctorSchedulingModel(JSONObject json) {
        clinic_date = json.optString("clinic_date");
        day_of_week = json.optString("day_of_week");
        clinic_label = json.optString("clinic_label");
        clinic_type = json.optString("clinic_type");
        time_desc = json.optString("time_desc");
        // The JSON key spells "fl" with the ligature escape; a plain "available_flag" key
        // would not match and would read 0.
        available_flag = json.optInt("available_\ufb02ag");
    }

    /**
     * Builds a placeholder row carrying only clinic_date, with empty text fields and a flag of 0.
     */
    public ListItemDoctorSchedulingModel(String text) {
        clinic_date = text;
        day_of_week = "";
        clinic_label = "";
        clinic_type = "";
        time_desc = "";
        available_flag = 0;
    }

}
