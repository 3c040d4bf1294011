/*
 * Confirms a registration through the "OrderSure" API and passes the parsed reply to
 * RegisterSubmitsActivity.jumpToResult. That is the same method OrderSubmitsTask calls, so
 * jumpToResult receives either this eight-entry array or that task's three-entry one. Construction
 * sets the shared requestPending flag, binds the request to this callback and registers with
 * Analytics. requestIndex sends it once.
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

public class RegisterSubmitsTask extends RequestBonreeCallBackAdapter<String[]> implements ListPagerRequestListener {
    public AppHttpRequest<String[]> request;
    @Override
    public final String[] parse(JSONObject json) {
        // Fixed positions, from clinicName at 0 to orderNum at 7; jumpToResult reads entries by
        // position, so reordering breaks it. Absent keys give empty strings.
        return new String[] {
                json.optString("clinicName"),
                json.optString("checkDT"),
                json.optString("chargeAll"),
                json.optString("patName"),
                json.optString("doctorName"),
                json.optString("id"),
                json.optString("phone"),
                json.optString("orderNum")
        };
    }

    /**
     * Throws ClassCastException unless the task was built with a RegisterSubmitsActivity.
     */
    @Override
    public final void handleSuccess(String[] result) {
        ((RegisterSubmitsActivity)activity).jumpToResult(result);
    }

    public RegisterSubmitsTask(Activity activity, Object target) {
        super(activity, target);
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
    /**
     * Single request: requestNext is empty and hasMore is false, so paging never asks for more.
     */
    @Override
    public final void requestIndex() {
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
