/*
 * Sends a phone number to "api.cz.appointment.valid" as a single non-paged AppHttpRequest and
 * reads nothing back: parse returns null and result does nothing. requestIndex is the only method
 * that sends anything. requestNext is empty and hasMore is always false, so a pager driving this
 * task stops after one request. getSuccess returns the user_sms_msg string resource instead of 0,
 * unlike the paged tasks.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter<Void>
        implements ListPagerRequestListener {

    private AppHttpRequest<Void> appHttpPageRequest;

    public PhoneValidTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<Void>(activity, this);
        appHttpPageRequest.setApiName("api.cz.appointment.valid");
    }

    /**
     * The phone number goes into the "phone" parameter despite the method's name.
     */
    public PhoneValidTask setClass(String phone) {
        // The value is added to the request object's parameters, so it must be set before
        // requestIndex sends.
        appHttpPageRequest.add("phone", phone);
        return this;
    }

    public int getSuccess() {
        return R.string.user_sms_msg;
    }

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
    public Void parse(JSONObject jsonObject)
            throws AppPaserException {
        return null;
    }

}
