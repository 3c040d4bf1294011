/*
 * Loads a report list page by page from "api.cz.examine.list" and delivers each parsed page to
 * ReportJYFragment. setClass adds the id and name, and requestIndex restarts the paged request
 * through requestInit. requestNext fetches the following page, and hasMore is the inverse of the
 * request's end flag.
 */
package com.lanrelor.changzheng.report.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.ListItemJYModel;
import com.lanrelor.changzheng.report.ReportJYFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ListReportJYTask extends RequestCallBackAdapter<ArrayList<ListItemJYModel>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemJYModel>> appHttpPageRequest;

    public ListReportJYTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemJYModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.examine.list");
    }

    /**
     * Unlike ListReportJCTask, this sends the id argument as lab_no, not patient_id.
     */
    public ListReportJYTask setClass(String id, String name) {
        appHttpPageRequest.add("lab_no", id);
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
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemJYModel> t) {
        // The target given to the constructor must be a ReportJYFragment, or this cast throws
        // ClassCastException.
        ReportJYFragment f = (ReportJYFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemJYModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when the response has no "list". Each element is parsed into a
        // ListItemJYModel and added to a new list, which is returned.
        JSONArray list = obj.optJSONArray("list");
        ArrayList<ListItemJYModel> datas = new ArrayList<ListItemJYModel>();
        ParseUtil.parseList(datas, list, ListItemJYModel.class);
        return datas;
    }
}
