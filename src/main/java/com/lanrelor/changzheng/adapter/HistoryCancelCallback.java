/*
 * Request callback for the CancelAppointed request sent by HistoryCancelConfirmListener. onSuccess
 * forwards to onError, so success and failure alike start a ListEliteRegisterHistoryTask on the
 * adapter's static activity, and the list is reloaded whatever the server answered.
 */
package com.lanrelor.changzheng.adapter;

import android.os.Message;

import com.lanrelor.changzheng.elite.task.ListEliteRegisterHistoryTask;
import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONObject;

class HistoryCancelCallback implements
        RequestCallback {
    final HistoryCancelConfirmListener confirmListener;

    HistoryCancelCallback(
            final HistoryCancelConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final Object parse(JSONObject json) {
        // No reply body is parsed, so onSuccess always receives null and the answer only acts as a
        // trigger for the reload.
        return null;
    }

    @Override
    public final void onSuccess(Object model) {
        onError(null);
    }

    @Override
    public final void onStart() {
    }

    // Reloads the record list once the request has answered.
    @Override
    public final void onError(Message msg) {
        new ListEliteRegisterHistoryTask(ListItemHistoryAdapter.activity,
                ListItemHistoryAdapter.activity).request.request();
    }

    @Override
    public final int getLoadingResId() {
        return 0;
    }

    @Override
    public final int getErrorResId() {
        return 0;
    }
}
