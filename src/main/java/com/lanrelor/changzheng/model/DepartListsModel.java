package com.lanrelor.changzheng.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * A department list answer: the departments ("list") and, for a search, the doctors whose name
 * matched ("doctor_list"); a missing array gives an empty list.
 */
public class DepartListsModel {

    /**
     * Each field takes the list parseList returns. "list" and "doctor_list" are parsed separately,
     * so either may be absent.
     */
    public ArrayList<ListItemRegisterDepartModel> departList;
    /**
     * Declared as List, not ArrayList like departList.
     */
    public List<ListItemRegisterDepartSearchModel> departSearchList;

    public DepartListsModel(JSONObject json) {
        departList = ParseUtil.parseList(new ArrayList<ListItemRegisterDepartModel>(),
                json.optJSONArray("list"), ListItemRegisterDepartModel.class);
        departSearchList = ParseUtil.parseList(new ArrayList<ListItemRegisterDepartSearchModel>(),
                json.optJSONArray("doctor_list"), ListItemRegisterDepartSearchModel.class);
    }
}
