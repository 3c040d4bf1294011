/*
 * Holds one result row read from a JSON object. optString gives an empty string for any missing
 * key, so no field is null after construction.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class JYItemModel {
    public JYItemModel(JSONObject json) {
        report_item_name = json.optString("report_item_name");
        result = json.optString("result");
        units = json.optString("units");
        abnormal_indicator = json.optString("abnormal_indicator");
        reference = json.optString("reference");
    }
    public String report_item_name;
    public String result;
    public String units;
    public String abnormal_indicator;
    public String reference;

}
