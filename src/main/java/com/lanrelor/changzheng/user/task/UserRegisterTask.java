/*
 * Wraps the user registration API call: setParams loads phone, AES-encrypted password and
 * verification value into one request, and requestIndex sends it. On success, result posts a
 * RegisterSuccessEvent on the shared bus. parse yields an empty string, so the event carries no
 * server data.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class UserRegisterTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public UserRegisterTask(Activity activity, Object target) {
        super(activity, target);
        this.appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        this.appHttpPageRequest.setApiName("api.cz.user.regist");
    }

    /**
     * Must run before requestIndex. pass is dereferenced, so a null password throws before
     * anything is sent. Returns this for chaining.
     */
    public UserRegisterTask setParams(String phone, String pass, String valid) {
        this.appHttpPageRequest.add("phone", phone);
        this.appHttpPageRequest.add("password", AesUtils.encryptPass(pass.toString()));
        this.appHttpPageRequest.add("valid", valid);
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.user_sign_success;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    /**
     * Paging is unused because one request is the whole result: hasMore is false and requestNext
     * does nothing.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String result) {
        BusProvider.getInstance().post(new Events.RegisterSuccessEvent());
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
