/*
 * Submits an order through the "RegistSure" API and hands the parsed reply to
 * RegisterSubmitsActivity. The constructor sets the shared requestPending flag, builds the request
 * with this object as its callback, and registers with Analytics. requestIndex sends the one
 * request; parse turns the reply JSON into an array, and handleSuccess forwards it to
 * jumpToResult.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.register.RegisterSubmitsActivity;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.bonreeeventhelper.RequestBonreeCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OrderSubmitsTask extends RequestBonreeCallBackAdapter<String[]> implements ListPagerRequestListener {
    public AppHttpRequest<String[]> request;
    @Override
    public final String[] parse(JSONObject json) {
        // The order is id, url, out_trade_no, and optString turns absent keys into empty strings,
        // so the array always has three entries.
        return new String[]{
                json.optString("id"),
                json.optString("url"),
                json.optString("out_trade_no")
        };
    }

    /**
     * activity must be a RegisterSubmitsActivity, or this cast throws ClassCastException.
     */
    @Override
    public final void handleSuccess(String[] result) {
        ((RegisterSubmitsActivity)activity).jumpToResult(result);
    }

    public OrderSubmitsTask(Activity activity, Object target) {
        super(activity, target);
        // Sets the shared AppContext.requestPending flag before the request is built.
        AppContext.requestPending = true;
        request = new AppHttpRequest<>(activity, this);
        request.apiName = "RegistSure";
        Analytics.track(activity, this);
    }

    @Override
    public final String getEventId() {
        // Differs from RegisterSubmitsTask's "1202".
        return "1201";
    }

    @Override
    public final void requestIndex() {
        // Single-shot request: requestNext does nothing and hasMore is always false.
        request.request();
    }

    @Override
    public final void requestNext() {

    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
