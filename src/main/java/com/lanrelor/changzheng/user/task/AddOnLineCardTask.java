package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Creates a new patient card online (在线建档) and binds it to the account; the caller adds the
 * form's params. On success the form closes.
 */
public class AddOnLineCardTask extends RequestCallBackAdapter<Integer> {

    public AppHttpRequest<Integer> request;

    public AddOnLineCardTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Integer>(activity, this);
        // Every online add goes to this API. The caller must add the form's params before
        // requesting.
        request.apiName = "api.cz.card.online.add";
    }

    @Override
    public int getSuccess() {
        // String resource used as the success message.
        return R.string.user_online_card_success;
    }

    @Override
    public Integer parse(JSONObject json) throws AppPaserException {
        // The response body is not read. Any answer that reaches parse yields 1.
        return 1;
    }

    @Override
    public void result(Integer t) {
        // The value passed in is ignored. Closing the screen is the only effect here.
        activity.finish();
    }
}
