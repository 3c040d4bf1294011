package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.register.RegisterSubmitsActivity;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.bonreeeventhelper.RequestBonreeCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Task that confirms a registration through the "RegistSure" API and hands the parsed result to
 * RegisterSubmitsActivity.
 */
public class OrderSubmitsTask extends RequestBonreeCallBackAdapter<String[]> implements ListPagerRequestListener {
    public AppHttpRequest<String[]> request;
    @Override
    public final Object parseResponse(JSONObject tr) {
        // Result order is id, url, out_trade_no; jumpToResult reads by index, so keep this order.
        // Missing keys become empty strings, not null.
        return new String[]{
                tr.optString("id"),
                tr.optString("url"),
                tr.optString("out_trade_no")
        };
    }

    @Override
    public final void handleSuccess(Object tr) {
        ((RegisterSubmitsActivity)activity).jumpToResult((String[])tr);
    }

    public OrderSubmitsTask(Activity activity, Object tag_cancel) {
        super(activity, tag_cancel);
        // Sets the shared AppContext.requestStarted flag before the request is built.
        AppContext.requestStarted = true;
        request = new AppHttpRequest<>(activity, this);
        request.apiName = "RegistSure";
        Analytics.track(activity, this);
    }

    @Override
    public final String getEventId() {
        return "1201";
    }

    @Override
    public final int getStartPage() {
        return 0;
    }

    @Override
    public final int getPageSize() {
        // Single-shot request: page size -1, loadMore does nothing and hasMore is always false.
        return -1;
    }

    @Override
    public final void refresh() {
        request.execute();
    }

    @Override
    public final void loadMore() {

    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
