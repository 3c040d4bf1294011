/*
 * Fetches one appointment record by id and flattens it into a seven-slot String array for
 * UserRegisterDetailActivity. parse reads the fields from the response's "obj" object. result
 * casts the target to that activity and calls its onLoadFinish, which feeds book. The request is
 * single-shot, with no paging.
 */
package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.user.UserRegisterDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserBookHistoryDetailTask extends RequestCallBackAdapter<String[]> implements ListPagerRequestListener {

    private AppHttpRequest<String[]> appHttpPageRequest;

    public UserBookHistoryDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String[]>(activity, this);
        appHttpPageRequest.setApiName("api.cz.record.details");
    }

    /**
     * Adds the record id as the "id" parameter, so call it before requestIndex.
     */
    public UserBookHistoryDetailTask setClass(String id){
        appHttpPageRequest.add("id", id);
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
    public void result(String[] t) {
        // The constructor's target must be a UserRegisterDetailActivity, or this cast throws
        // ClassCastException.
        UserRegisterDetailActivity a = (UserRegisterDetailActivity)getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public String[] parse(JSONObject obj) throws AppPaserException {
        // The slot order is fixed and must match book in the activity: 0 clinic_label, 1 date and
        // time, 2 name, 3 identity_id, 4 phone_number, 5 appt_flag and 6 isablcancel.
        String[] infos = new String[7];
        JSONObject result = obj.optJSONObject("obj");
        infos[0] = result.optString("clinic_label");
        // Joins clinic_date and time_desc with one space, so "A" and "B" become "A B". optString
        // gives "" for an absent key, so if both are missing the slot holds a single space.
        infos[1] = new StringBuilder(result.optString("clinic_date")).append(" ").append(result.optString("time_desc")).toString();
        infos[2] = result.optString("name");
        infos[3] = result.optString("identity_id");
        infos[4] = result.optString("phone_number");
        infos[5] = result.optString("appt_flag");
        infos[6] = result.optString("isablcancel");
        return infos;
    }
}
