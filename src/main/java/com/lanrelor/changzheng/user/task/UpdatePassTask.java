/*
 * Changes the password in one request, adding both the old and the new password through
 * AesUtils.encryptPass. parse ignores the body and returns 1. On success, result clears the stored
 * password values and the in-memory session, then posts a RegisterSuccessEvent on the bus.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class UpdatePassTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

    private AppHttpRequest<Integer> appHttpPageRequest;

    public UpdatePassTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
        appHttpPageRequest.setApiName("api.cz.change.password");
    }

    public UpdatePassTask setClass(String old, String pass){
        // The two parameters are added in the order old then new, both in encrypted form.
        appHttpPageRequest.add("old_psw", AesUtils.encryptPass(old));
        appHttpPageRequest.add("new_psw", AesUtils.encryptPass(pass.toString()));
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.user_change_pass_success;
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

        // The stored config values and the in-memory session are cleared together, so neither
        // keeps the earlier login after the change.
        AppConfig config = AppConfig.getInstance(activity);
        config.set("re_pass", "0");
        config.set("pass_word", "");
        AppContext.isLogin = false;
        AppContext.session = null;
        BusProvider.getInstance().post(new Events.RegisterSuccessEvent());
    }

    @Override
    public Integer parse(JSONObject obj) throws AppPaserException {
        return 1;
    }
}
