/*
 * Loads a report list page by page from "api.cz.inspect.list" and delivers each parsed page to
 * ReportJCFragment. setClass adds the patient id and name. requestIndex then starts from the
 * beginning through requestInit, requestNext fetches the following page, and hasMore reports
 * whether the paged request has reached its end.
 */
package com.lanrelor.changzheng.report.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.ListItemJCModel;
import com.lanrelor.changzheng.report.ReportJCFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ListReportJCTask extends RequestCallBackAdapter<ArrayList<ListItemJCModel>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemJCModel>> appHttpPageRequest;

    public ListReportJCTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemJCModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.inspect.list");
    }

    public ListReportJCTask setClass(String id, String name) {
        appHttpPageRequest.add("patient_id", id);
        appHttpPageRequest.add("name", name);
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
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // Stays true until the paged request reports its end, so a list driver knows when to stop
        // calling requestNext.
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemJCModel> t) {
        // The target given to the constructor must be a ReportJCFragment, or this cast throws
        // ClassCastException.
        ReportJCFragment f = (ReportJCFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemJCModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when the response has no "list". Each element is parsed into a
        // ListItemJCModel and added to a new list, which is returned.
        JSONArray list = obj.optJSONArray("list");
        ArrayList<ListItemJCModel> datas = new ArrayList<ListItemJCModel>();
        ParseUtil.parseList(datas, list, ListItemJCModel.class);
        return datas;
    }
}
