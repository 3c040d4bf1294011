/*
 * Sends a phone number in a single request. Nothing is read from the response: parse returns null
 * and result does nothing. The only output specific to this task is the string resource id that
 * getSuccess returns. Paging is not used, since requestNext is empty and hasMore is false.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

public class ForgetPassTask extends RequestCallBackAdapter<ArticleDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<ArticleDetailModel> appHttpPageRequest;

    public ForgetPassTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpPageRequest.setApiName("api.cz.forgot.password");
    }

    /**
     * Must be called before requestIndex so that the "phone" parameter goes out with the request.
     */
    public ForgetPassTask setClass(String phone){
        appHttpPageRequest.add("phone", phone);
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.user_chane_pass_success;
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
    public void result(ArticleDetailModel t) {

    }

    @Override
    public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
        return null;
    }
}
