/*
 * Keeps only the bulletin title; a missing "title" reads as an empty string.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

/**
 * One bulletin.
 */
public class NewsArrayModel {

    public String title;

    public NewsArrayModel(JSONObject json) {
        title = json.optString("title");
    }
}
