/*
 * Sends edited profile fields (name, patient_id, id_card and sex) in one request. On success it
 * posts a RegisterSuccessEvent to the bus. parse ignores the body and returns 1, and getSuccess
 * supplies the update_success string resource id. No paging is done.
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

public class UpdateUserInfoTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

    private AppHttpRequest<Integer> appHttpPageRequest;

    public UpdateUserInfoTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
        appHttpPageRequest.setApiName("api.cz.info.modify");
    }

    /**
     * All four values are added exactly as given, so call this before requestIndex.
     */
    public UpdateUserInfoTask setClass(String name, String patient_id, String id_card, String sex){
        appHttpPageRequest.add("name", name);
        appHttpPageRequest.add("patient_id", patient_id);
        appHttpPageRequest.add("id_card", id_card);
        appHttpPageRequest.add("sex", sex);

        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.update_success;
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
        // UpdatePassTask posts this same event type, so a subscriber cannot tell the two outcomes
        // apart by the event alone.
        BusProvider.getInstance().post(new Events.RegisterSuccessEvent());
    }

    @Override
    public Integer parse(JSONObject obj) throws AppPaserException {
        return 1;
    }
}
