/*
 * Logs in with a login name and password and records the resulting session. setClass adds the name
 * and the AesUtils.encryptPass form of the password as parameters. parse stores session_id in
 * AppContext.session, sets AppContext.isLogin and builds a UserModel from the "user" object.
 * result then hands that model to the target, but only when the target is a LoginActivity. The
 * request is single-shot, with no paging.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.UserModel;
import com.lanrelor.changzheng.user.LoginActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class LoginTask extends RequestCallBackAdapter<UserModel> implements ListPagerRequestListener {

    private AppHttpRequest<UserModel> appHttpPageRequest;

    public LoginTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<UserModel>(activity, this);
        appHttpPageRequest.setApiName("api.cz.login");
    }

    public LoginTask setClass(String name, String pass){
        appHttpPageRequest.add("login_name", name);
        // Only the output of AesUtils.encryptPass is sent, never the password as typed.
        appHttpPageRequest.add("password", AesUtils.encryptPass(pass.toString()));
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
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
    public void result(UserModel t) {
        // Targets of any other type get no callback, although the login state set in parse still
        // applies.
        if (target instanceof LoginActivity){
            LoginActivity a = (LoginActivity)getTarget();
            a.onLoadFinish(t);
        }

        boolean b = target instanceof HomeActivity;

    }

    @Override
    public UserModel parse(JSONObject obj) throws AppPaserException {
        // The global login state is set while parsing, before result runs. A response without
        // session_id stores an empty string.
        AppContext.session = obj.optString("session_id");
        AppContext.isLogin = true;
        JSONObject user = obj.optJSONObject("user");
        return new UserModel(user);
    }
}
