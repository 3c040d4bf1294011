/*
 * Parses one queue query entry from JSON and keeps the name and serial_no in a nested detail
 * object.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemCallQueryModel {
    public ListItemCallQueryModel(JSONObject json) {
        detail.name = json.optString("name");
        detail.serial_no = json.optString("serial_no");
        // patientName is static, so all instances share it, and it holds the name of the most
        // recently constructed entry.
        patientName = detail.name;
        clinic_label = json.optString("clinic_label");
        queue_no = json.optString("queue_no");
    }

    public ListItemCallQueryDetail detail = new ListItemCallQueryDetail();
    public static String patientName;

    public static class ListItemCallQueryDetail {
        public String name;
        public String serial_no;
    }

    public String clinic_label;
    public String queue_no;

}
