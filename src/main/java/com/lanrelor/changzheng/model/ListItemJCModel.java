/*
 * Holds one exam entry's number, class and sub-class read from JSON; each is an empty string when
 * its key is missing.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemJCModel {

    public ListItemJCModel(JSONObject json) {
        exam_no = json.optString("exam_no");
        exam_class = json.optString("exam_class");
        exam_sub_class = json.optString("exam_sub_class");
    }

    public String exam_no;
    public String exam_class;
    public String exam_sub_class;
}
