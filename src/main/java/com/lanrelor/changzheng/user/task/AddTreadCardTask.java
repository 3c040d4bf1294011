package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Binds a card the hospital issued to the account (the caller adds the form's params); on success
 * the form closes.
 */
public class AddTreadCardTask extends RequestCallBackAdapter<Integer> {

    public AppHttpRequest<Integer> httpRequest;

    public AddTreadCardTask(Activity activity, Object target) {
        super(activity, target);
        // This task is the request's callback: parse runs on the worker thread, and the outcome
        // comes back on the main thread.
        httpRequest = new AppHttpRequest<Integer>(activity, this);
        httpRequest.apiName = "api.cz.card.add";
    }

    @Override
    public int getSuccess() {
        return R.string.user_add_card_success;
    }

    @Override
    public Integer parse(JSONObject json) throws AppPaserException {
        // The answer's data is not read. Reaching parse already means the server returned code 0.
        return 1;
    }

    @Override
    public void result(Integer t) {
        activity.finish();
    }
}
