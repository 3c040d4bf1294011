/*
 * Sends one request carrying a "phone" parameter. The response is not used, because parse returns
 * null and result is empty. getSuccess supplies the user_sms_msg string resource id. No paging is
 * done.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter<Void> implements ListPagerRequestListener {

    private AppHttpRequest<Void> appHttpPageRequest;

    public PhoneValidTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<Void>(activity, this);
        appHttpPageRequest.setApiName("api.cz.regist.valid");
    }

    /**
     * Call this before requestIndex so that the phone number is part of the request.
     */
    public PhoneValidTask setClass(String phone){
        appHttpPageRequest.add("phone", phone);
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.user_sms_msg;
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
    public void result(Void t) {

    }

    @Override
    public Void parse(JSONObject obj) throws AppPaserException {
        return null;
    }
}
