package com.lanrelor.changzheng.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * A triage doctor list: the doctors ("list") and the name of the department they belong to
 * ("label").
 */
public class ListItemRegistersDoctor {

    public ArrayList<ListItemRegisterDoctor> mList;
    public String label;

    public ListItemRegistersDoctor(JSONObject json) {
        mList = ParseUtil.parseList(new ArrayList<ListItemRegisterDoctor>(), json.optJSONArray("list"),
                ListItemRegisterDoctor.class);
        // The department name is read next to the list; a missing key gives an empty string.
        label = json.optString("label");
    }
}
