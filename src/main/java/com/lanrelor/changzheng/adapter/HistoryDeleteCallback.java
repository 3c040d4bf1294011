/*
 * Request callback for the AppointedRecordDelete request sent by HistoryDeleteConfirmListener.
 * Both success and failure end in onError, which starts a ListEliteRegisterHistoryTask on the
 * adapter's static activity. The records are therefore reloaded whatever the server answered.
 */
package com.lanrelor.changzheng.adapter;

import android.os.Message;

import com.lanrelor.changzheng.elite.task.ListEliteRegisterHistoryTask;
import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONObject;

class HistoryDeleteCallback implements
        RequestCallback {
    final HistoryDeleteConfirmListener confirmListener;

    HistoryDeleteCallback(
            final HistoryDeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final Object parse(JSONObject json) {
        // Nothing is parsed from the reply, so onSuccess receives null and simply hands over to
        // the reload.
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
