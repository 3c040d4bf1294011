/*
 * Fetches one report's details from the "api.cz.inspect.details" API in a single unpaged request
 * and hands them to ReportJCDetailActivity. Callers set the request parameters with setClass
 * before calling requestIndex. parse turns the response into two labelled rows, and result passes
 * those rows to the activity.
 */
package com.lanrelor.changzheng.report.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.lanrelor.changzheng.report.ReportJCDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class JCDetailTask extends RequestCallBackAdapter<ArrayList<KeyValueModel>> implements
        ListPagerRequestListener {

    private AppHttpRequest<ArrayList<KeyValueModel>> appHttpPageRequest;

    public JCDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<KeyValueModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.inspect.details");
    }

    /**
     * Adds the four request parameters, with the id argument sent as patient_id.
     */
    public JCDetailTask setClass(String id, String exam_no, String exam_class, String exam_sub_class) {
        appHttpPageRequest.add("exam_no", exam_no);
        appHttpPageRequest.add("exam_class", exam_class);
        appHttpPageRequest.add("exam_sub_class", exam_sub_class);
        appHttpPageRequest.add("patient_id", id);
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

    /**
     * Sends the one request. requestNext does nothing and hasMore is always false, so no further
     * page is ever asked for.
     */
    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public void result(ArrayList<KeyValueModel> t) {
        // The target given to the constructor must be a ReportJCDetailActivity, or this cast
        // throws ClassCastException.
        ReportJCDetailActivity activity = (ReportJCDetailActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public ArrayList<KeyValueModel> parse(JSONObject obj) throws AppPaserException {
        // Both rows read their text from the "obj" object of the response.
        JSONObject result = obj.optJSONObject("obj");
        ArrayList<KeyValueModel> datas = new ArrayList<KeyValueModel>();

        // The first row holds the impression and the second the description, each labelled from a
        // string resource and both given type 1.
        KeyValueModel model = new KeyValueModel();
        model.key(R.string.report_jc_impression);
        model.value(result, "impression");
        model.type = 1;
        datas.add(model);

        KeyValueModel model1 = new KeyValueModel();
        model1.type = 1;
        model1.key(R.string.report_jc_description);
        model1.value(result, "description");
        datas.add(model1);
        return datas;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
