/*
 * Holds one queue entry read from JSON. The constructor builds the display text show_no by passing
 * queue_no into the tip_register_number string resource, so queue_no must be read before that
 * step.
 */
package com.lanrelor.changzheng.model;

import com.lanrelor.changzheng.R;

import org.json.JSONObject;

import zj.health.patient.AppContext;

public class ListItemCallNumberModel {
    public ListItemCallNumberModel(JSONObject json) {
        srvgroup_name = json.optString("srvgroup_name");
        queue_no = json.optString("queue_no");
        show_no = AppContext.appContext().getString(R.string.tip_register_number, queue_no);
    }
    public String srvgroup_name;
    public String queue_no;
    public String show_no;

}
