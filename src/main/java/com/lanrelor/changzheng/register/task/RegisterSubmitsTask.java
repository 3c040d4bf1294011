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
 * Submits an order through the "OrderSure" API and passes the parsed fields to
 * RegisterSubmitsActivity.
 */
public class RegisterSubmitsTask extends RequestBonreeCallBackAdapter<String[]> implements ListPagerRequestListener {
    public AppHttpRequest<String[]> request;
    @Override
    public final String[] parse(JSONObject tr) {
        // Positional result read by jumpToResult: clinicName, checkDT, chargeAll, patName,
        // doctorName, id, phone, orderNum. Reordering shifts every field; missing keys become
        // empty strings.
        return new String[] {
                tr.optString("clinicName"),
                tr.optString("checkDT"),
                tr.optString("chargeAll"),
                tr.optString("patName"),
                tr.optString("doctorName"),
                tr.optString("id"),
                tr.optString("phone"),
                tr.optString("orderNum")
        };
    }

    @Override
    public final void handleSuccess(String[] tr) {
        ((RegisterSubmitsActivity)activity).jumpToResult(tr);
    }

    public RegisterSubmitsTask(Activity activity, Object tag_cancel) {
        super(activity,tag_cancel);
        // Sets the shared AppContext.requestPending flag before the request is built.
        AppContext.requestPending = true;
        request = new AppHttpRequest<>(activity,this);
        request.apiName = "OrderSure";
        Analytics.track(activity, this);
    }

    @Override
    public final String getEventId() {
        return "1202";
    }
    @Override
    public final void requestIndex() {
        // Single request with no paging, as in the other register tasks.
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
