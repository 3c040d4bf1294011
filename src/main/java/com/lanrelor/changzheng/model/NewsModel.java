package com.lanrelor.changzheng.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * The bulletin answer: the bulletins ("list") and the text shown when the bulletin bar is tapped
 * ("info").
 */
public class NewsModel {

    public ArrayList<NewsArrayModel> newsList;
    public String info;

    public NewsModel(JSONObject json) {
        newsList = ParseUtil.parseList(new ArrayList<NewsArrayModel>(), json.optJSONArray("list"),
                NewsArrayModel.class);
        // A missing "info" gives an empty string, not null.
        info = json.optString("info");
    }
}
