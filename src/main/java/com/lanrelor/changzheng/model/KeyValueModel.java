/*
 * A mutable label/value pair. key(int) sets the label from a string resource through the app
 * context, and value reads one JSON key, which is empty when the key is absent.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.model.TypeModel;

public class KeyValueModel extends TypeModel {

    public String key;
    public String value;

    public void key(int id) {
        key = AppContext.appContext().getString(id);
    }

    public void value(JSONObject json, String k) {
        value = json.optString(k);
    }

}
