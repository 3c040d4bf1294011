/*
 * Fetches one report's detail items from the "api.cz.examine.details" API in a single unpaged
 * request and hands them to ReportJYDetailActivity. setClass sets the five request parameters
 * before requestIndex sends the request. parse maps the response's "list" array to JYItemModel
 * objects, and result passes them to the activity.
 */
package com.lanrelor.changzheng.report.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.JYItemModel;
import com.lanrelor.changzheng.report.ReportJYDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class JYDetailTask extends RequestCallBackAdapter<ArrayList<JYItemModel>> implements
        ListPagerRequestListener {

    private AppHttpRequest<ArrayList<JYItemModel>> appHttpPageRequest;

    public JYDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<JYItemModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.examine.details");
    }

    /**
     * Callers must pass the arguments in signature order, lab_no first, even though lab_no is
     * added last.
     */
    public JYDetailTask setClass(String lab_no, String test_no, String specimen, String notes_for_spcm, String requested_date_time) {
        appHttpPageRequest.add("test_no", test_no);
        appHttpPageRequest.add("specimen", specimen);
        appHttpPageRequest.add("notes_for_spcm", notes_for_spcm);
        appHttpPageRequest.add("requested_date_time", requested_date_time);
        appHttpPageRequest.add("lab_no", lab_no);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    /**
     * Does nothing. Because hasMore is always false, the single request from requestIndex is the
     * whole result.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public void result(ArrayList<JYItemModel> t) {
        // The constructor's target must be a ReportJYDetailActivity, or this cast throws
        // ClassCastException.
        ReportJYDetailActivity activity = (ReportJYDetailActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public ArrayList<JYItemModel> parse(JSONObject obj) throws AppPaserException {

        JSONArray list = obj.optJSONArray("list");
        // No destination list is passed, so the rows returned are whatever ParseUtil.parseList
        // returns. The list tasks differ here, since they fill an ArrayList of their own.
        return ParseUtil.parseList(null, list, JYItemModel.class);
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
