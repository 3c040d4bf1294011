package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Asks for an SMS code to a phone for the card forms; the server first checks the captcha.
 */
public class GetPhoneValidTask extends RequestCallBackAdapter<Void> {

    public AppHttpRequest<Void> httpRequest;

    public GetPhoneValidTask(Activity activity, Object target) {
        super(activity, target);
        httpRequest = new AppHttpRequest<Void>(activity, this);
        httpRequest.apiName = "api.cz.card.valid";
    }

    /**
     * type: "1" online card creation, "2" adding a card; codeId and code: the captcha and what was
     * typed for it.
     */
    public GetPhoneValidTask setParams(String phone, String type, String codeId, String code) {
        // The params live in the request's JSON object, so calling this again replaces the same
        // four keys rather than adding more.
        httpRequest.add("phone", phone);
        httpRequest.add("type", type);
        httpRequest.add("code_id", codeId);
        httpRequest.add("code", code);
        // Returns the task so the caller can go straight on to its httpRequest.
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.user_sms_msg;
    }

    @Override
    public Void parse(JSONObject json) throws AppPaserException {
        // Nothing in the answer is needed. Success alone means the code was sent.
        return null;
    }

    @Override
    public void result(Void v) {
    }
}
