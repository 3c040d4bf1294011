/*
 * Submits an appointment to "api.cz.appointment" as one non-paged request. setClass copies eleven
 * RegisterInfoModel fields into request parameters, and requestIndex sends them. parse reads the
 * reply's "obj" object into a six-slot String array. result hands that array unchanged to a
 * RegisterSubmitActivity target.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.RegisterInfoModel;
import com.lanrelor.changzheng.register.RegisterSubmitActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterSubmitTask extends RequestCallBackAdapter<String[]>
        implements ListPagerRequestListener {
    
    private AppHttpRequest<String[]> appHttpPageRequest;
    
    public RegisterSubmitTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String[]>(activity, this);
        appHttpPageRequest.setApiName("api.cz.appointment");
    }
    
    public RegisterSubmitTask setClass(RegisterInfoModel model) {
        appHttpPageRequest.add("visit_date", model.visit_date);
        appHttpPageRequest.add("clinic_label", model.clinic_label);
        appHttpPageRequest.add("time_desc", model.time_desc);
        appHttpPageRequest.add("identity_id", model.identity_id);
        appHttpPageRequest.add("name", model.name);
        appHttpPageRequest.add("phone_number", model.phone_number);
        appHttpPageRequest.add("valid", model.valid);
        appHttpPageRequest.add("day_of_week", model.day_of_week);
        appHttpPageRequest.add("clinic_type", model.clinic_type);
        appHttpPageRequest.add("id", model.id);
        // The model field patientId goes out under the snake-case key "patient_id", like the other
        // parameters.
        appHttpPageRequest.add("patient_id", model.patientId);
        return this;
    }

    public int getSuccess() {
        return 0;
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
    public void result(String[] t) {
        // The target must be a RegisterSubmitActivity, or this cast throws ClassCastException.
        RegisterSubmitActivity activity = (RegisterSubmitActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public String[] parse(JSONObject jsonObject)
            throws AppPaserException {
        // The reply must contain an "obj" object; when it does not, optJSONObject yields null and
        // the optString calls below throw NullPointerException.
        JSONObject result = jsonObject.optJSONObject("obj");
        // The slots are filled out of index order; their meaning is 0 doctor_name, 1 visit_date, 2
        // name, 3 identity_id, 4 phone_number, 5 time_desc. A missing key gives an empty string
        // through optString.
        String[] infos = new String[6];
        infos[1] = result.optString("visit_date");
        infos[5] = result.optString("time_desc");
        infos[4] = result.optString("phone_number");
        infos[0] = result.optString("doctor_name");
        infos[3] = result.optString("identity_id");
        infos[2] = result.optString("name");
        return infos;
    }

}
