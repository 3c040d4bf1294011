/*
 * Sends the cancel request for one order and shows a success message when it goes through. A
 * successful result tells the records screen to reload, but only when the target is an
 * OrderRecordsActivity. Callers chain withOrderId before calling request.request().
 */
package com.lanrelor.changzheng.medicalrecords.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalrecords.OrderRecordsActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Cancels a same-day registration order that is not paid yet, which frees its number; the records
 * screen then loads its list again.
 */
public class CancelsOrderTask extends RequestCallBackAdapter<Void> {

    public AppHttpRequest<Void> request;

    public CancelsOrderTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Void>(activity, this);
        request.setApiName("RegistCancel");
    }

    /**
     * Returns this, so the call can be chained straight into request.request().
     */
    public CancelsOrderTask withOrderId(String orderId) {
        request.add("id", orderId);
        return this;
    }

    @Override
    public int getSuccess() {
        // This string resource is the message the base class shows on success.
        return R.string.order_cancel_success;
    }

    @Override
    public Void parse(JSONObject json) throws AppPaserException {
        // The response body is not needed, so null stands for a successful response.
        return null;
    }

    @Override
    public void result(Void v) {
        // For any other target the cancel still succeeds, but nothing is reloaded.
        if (target instanceof OrderRecordsActivity) {
            ((OrderRecordsActivity) target).onCancelFinish();
        }
    }
}
