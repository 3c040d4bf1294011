package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Applies to become an elite (fast lane) user; the caller adds the form's params. The answer's
 * elite state ("-1" under review) is kept as "vip", which the elite tab reads.
 */
public class BecomeJYTask extends RequestCallBackAdapter<String> {

    public AppHttpRequest<String> request;

    public BecomeJYTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<String>(activity, this);
        request.apiName = "api.cz.elite.apply";
    }

    @Override
    public int getSuccess() {
        return R.string.user_jy_apply_success;
    }

    @Override
    public String parse(JSONObject json) throws AppPaserException {
        // optString gives "" when the answer has no "vip", so an empty state is stored in that
        // case.
        return json.optString("vip");
    }

    @Override
    public void result(String vip) {
        // The state is stored before the event is posted, so listeners of RegisterSuccessEvent
        // read the new value.
        AppConfig.getInstance(activity).set("vip", vip);
        BusProvider.getInstance().post(new Events.RegisterSuccessEvent());
    }
}
