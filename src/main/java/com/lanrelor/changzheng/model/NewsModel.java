package com.lanrelor.changzheng.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * The hospital's notices: their titles, and the address of the page that shows them in full.
 */
public class NewsModel {
    public ArrayList<NewsArrayModel> newsList;
    public String info;

    public NewsModel(JSONObject json) {
        newsList = ParseUtil.parseList(newsList, json.optJSONArray("list"), NewsArrayModel.class);
        info = json.optString("info");
    }
}
