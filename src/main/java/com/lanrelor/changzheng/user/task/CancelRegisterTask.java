/*
 * Sends a request to cancel an appointment by record id and shows a loading dialog while it runs.
 * The activity given to the constructor owns the dialog and receives the outcome. result sets
 * result code 1002 with an empty Intent and finishes that activity. parse ignores the response
 * body and returns 1, so any parsed response leads to that finish. The request is single-shot:
 * requestNext does nothing and hasMore is false.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.DialogHelper;

public class CancelRegisterTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

    private AppHttpRequest<Integer> appHttpPageRequest;
    private Dialog loading;

    public CancelRegisterTask(Activity activity, Object target) {
        super(activity, target);
        loading = DialogHelper.createLoadingDialog(activity);
        appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
        appHttpPageRequest.setApiName("api.cz.cancel.appoint");
    }

    /**
     * Adds the record id as the "id" parameter, so call it before requestIndex.
     */
    public CancelRegisterTask setClass(String id){
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public void beforeRequest() {
        // The isShowing checks here and in finishRequest keep repeated calls from showing or
        // dismissing the dialog twice.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void finishRequest(Message msg) {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public int getSuccess() {
        return -1;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(Integer t) {
        Intent intent = new Intent();
        // The empty Intent carries no data, so callers learn of the cancel only from the 1002
        // result code.
        activity.setResult(1002, intent);
        activity.finish();
    }

    @Override
    public Integer parse(JSONObject obj) throws AppPaserException {
        return 1;
    }
}
