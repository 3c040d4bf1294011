/*
 * Doctor list requests go to "api.cz.doctor.list" with the department name and code added through
 * setParams, which returns the task so a caller can chain requestIndex. One AppHttpPageRequest is
 * shared by the paging methods. parse reads the "list" array and, when the target is an outpatient
 * list, also stores the response's "id" on it. result then routes the list by the target's runtime
 * type.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.register.RegisterDoctorActivity;
import com.lanrelor.changzheng.register.RegisterOutpatientListActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Paged task that loads the doctors of one department and delivers them to a
 * RegisterOutpatientListActivity or RegisterDoctorActivity target.
 */
public class ListRegisterDoctorTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDoctor>>
implements ListPagerRequestListener {
    
    private AppHttpPageRequest<ArrayList<ListItemRegisterDoctor>> appHttpPageRequest;
    
    public ListRegisterDoctorTask(Activity activity, Object target){
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDoctor>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.doctor.list");
    }
    
    /**
     * Both values are added to the shared request's parameters, so they go with the requests made
     * after this call.
     */
    public ListRegisterDoctorTask setParams(String dept_name, String dept_code){
        appHttpPageRequest.add("dept_name", dept_name);
        appHttpPageRequest.add("dept_code", dept_code);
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
         appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemRegisterDoctor> t) {
        // RegisterDoctorActivity is checked first and returns early. Every other target is cast to
        // RegisterOutpatientListActivity, so a target of a third type throws ClassCastException.
        if (getTarget() instanceof RegisterDoctorActivity) {
            ((RegisterDoctorActivity) getTarget()).onLoadFinish(t);
            return;
        }
        RegisterOutpatientListActivity activity = (RegisterOutpatientListActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterDoctor> parse(JSONObject jsonObject)
            throws AppPaserException {
        // For the older doctor list the parse step also stores the response "id" on the activity,
        // so it is set before result delivers the list.
        if (getTarget() instanceof RegisterOutpatientListActivity) {
            RegisterOutpatientListActivity activity = (RegisterOutpatientListActivity) getTarget();
            activity.setId(jsonObject.optString("id"));
        }
        JSONArray list = jsonObject.optJSONArray("list");
        // The list is filled in place by ParseUtil.parseList, one ListItemRegisterDoctor per
        // element of the response's "list" array.
        ArrayList<ListItemRegisterDoctor> datas = new ArrayList<ListItemRegisterDoctor>();
        ParseUtil.parseList(datas, list, ListItemRegisterDoctor.class);
        return datas;
    }
}
