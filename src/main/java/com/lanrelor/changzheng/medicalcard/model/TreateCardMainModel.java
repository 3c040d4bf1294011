package com.lanrelor.changzheng.medicalcard.model;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.uitls.ParseUtil;

/**
 * The account's cards, and the summary line shown above them.
 */
public class TreateCardMainModel {

    /**
     * Created here and filled in place by parseList, whose return value is not kept, so the
     * constructor never leaves it null.
     */
    public ArrayList<TreateCardModel> list = new ArrayList<TreateCardModel>();
    public String summary;

    public TreateCardMainModel(JSONObject json) {
        summary = json.optString("summary");
        ParseUtil.parseList(list, json.optJSONArray("list"), TreateCardModel.class);
    }
}
