/*
 * Asks the server to unbind one card. On success it shows a message and reloads the target's card
 * list with a new TreadCardListTask. The caller must call unbind and then request.request().
 */
package com.lanrelor.changzheng.medicalcard.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Unbinds one card from the account, then reloads the card list.
 */
public class TreateCardUnbindTask extends RequestCallBackAdapter<Integer> {

    public AppHttpRequest<Integer> request;

    public TreateCardUnbindTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Integer>(activity, this);
        request.apiName = "api.cz.card.unbind";
    }

    /**
     * id: the card's binding id (TreateCardModel.id).
     */
    public void unbind(String id) {
        // This only adds the parameter and sends nothing; the caller still has to call
        // request.request().
        request.add("id", id);
    }

    @Override
    public int getSuccess() {
        // This string resource is the message the base class shows when the unbind succeeds.
        return R.string.user_unbind_card_success;
    }

    @Override
    public Integer parse(JSONObject json) throws AppPaserException {
        // The response body is not read, and any successful response parses to 1.
        return 1;
    }

    @Override
    public void result(Integer t) {
        SelectMedicalCardActivity a = (SelectMedicalCardActivity) target;
        // A new list task is used for each refresh, and it writes its results into the same
        // activity.
        new TreadCardListTask(a, a).request.request();
    }
}
