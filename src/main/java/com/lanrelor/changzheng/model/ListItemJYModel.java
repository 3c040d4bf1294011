/*
 * Holds one test entry's number, specimen, specimen notes and requested time, read from JSON with
 * optString, so absent keys become empty strings.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemJYModel {

    public ListItemJYModel(JSONObject json) {
        test_no = json.optString("test_no");
        specimen = json.optString("specimen");
        notes_for_spcm = json.optString("notes_for_spcm");
        requested_date_time = json.optString("requested_date_time");
    }

    public String test_no;
    public String specimen;
    public String notes_for_spcm;
    public String requested_date_time;
}
