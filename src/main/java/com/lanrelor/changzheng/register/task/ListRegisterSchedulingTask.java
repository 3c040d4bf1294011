/*
 * Fetches a doctor's schedule dates from "api.cz.doctor.pre.date" and shows a loading dialog from
 * beforeRequest until finishRequest. The target's type picks both the parse and the delivery. For
 * a DocRegisterListAdapter, parse builds ListItemDoctorSchedulingsChildModel items and result puts
 * them into the adapter's expanded list. For any other target, parse builds
 * ListItemDoctorSchedulingModel items and result passes them, with the row position stored by
 * setParams, to a RegisterOutpatientListActivity. On the adapter path the list's real element type
 * differs from the declared one, so raw casts carry it between parse and result.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.changzheng.model.ListItemDoctorSchedulingModel;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsChildModel;
import com.lanrelor.changzheng.register.RegisterOutpatientListActivity;
import com.lanrelor.changzheng.register.adapter.DocRegisterListAdapter;
import com.lanrelor.changzheng.register.adapter.ScheduleClickListener;
import com.lanrelor.changzheng.register.adapter.RegisterDoctorListAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.DialogHelper;
import zj.health.patient.uitls.ParseUtil;

public class ListRegisterSchedulingTask extends RequestCallBackAdapter<ArrayList<ListItemDoctorSchedulingModel>>
implements ListPagerRequestListener {
    
    public AppHttpPageRequest<ArrayList<ListItemDoctorSchedulingModel>> appHttpPageRequest;
    
    /**
     * Created once in the constructor and reused for every request this task makes.
     */
    private Dialog loading;
    /**
     * Stays 0 unless setParams sets it; both delivery paths pass it on unchanged.
     */
    private int position;
    
    public ListRegisterSchedulingTask(Activity activity, Object target){
        super(activity, target);
        loading = DialogHelper.createLoadingDialog(activity);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDoctorSchedulingModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.doctor.pre.date");
    }
    
    /**
     * The position is kept locally and is never sent, so result can tell the activity which row the
     * dates belong to.
     */
    public ListRegisterSchedulingTask setParams(String doctor_name, String id, int position){
        appHttpPageRequest.add("doctor_name", doctor_name);
        appHttpPageRequest.add("id", id);
        this.position = position;
        return this;
    }

    @Override
    public void beforeRequest() {
        // The isShowing checks keep a repeated beforeRequest from showing the dialog twice, and
        // keep finishRequest from dismissing a dialog that is not showing.
        if(!loading.isShowing()){
            loading.show();
        }
    }

    @Override
    public void finishRequest(Message msg) {
        if(loading.isShowing()){
            loading.dismiss();
        }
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
    @SuppressWarnings("unchecked")
    public void result(ArrayList<ListItemDoctorSchedulingModel> t) {
        if (getTarget() instanceof DocRegisterListAdapter) {
            // The raw cast is needed because on this path parse filled the list with child models,
            // not with the declared scheduling models.
            showSchedules((DocRegisterListAdapter) getTarget(), (ArrayList) t);
            return;
        }
        // Any target that is not a DocRegisterListAdapter is cast here, so a target of another
        // type throws ClassCastException.
        RegisterOutpatientListActivity activity = (RegisterOutpatientListActivity) getTarget();
        activity.onItemLoadFinish(t, position);
    }

    /**
     * The newer doctor list shows the schedules in the list under the doctor's row it expanded;
     * a bookable one opens the confirmation through ScheduleClickListener.
     */
    private void showSchedules(DocRegisterListAdapter adapter, ArrayList<ListItemDoctorSchedulingsChildModel> items) {
        // Each result replaces adapter.registerAdapter with a new RegisterDoctorListAdapter, built
        // from the adapter's own context and scheduleType.
        adapter.registerAdapter = new RegisterDoctorListAdapter(adapter.context, items, adapter.scheduleType);
        adapter.expandedList.setAdapter(adapter.registerAdapter);
        // The click listener gets the same item list and row position that the new adapter shows.
        adapter.expandedList.setOnItemClickListener(new ScheduleClickListener(adapter, items, position));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayList<ListItemDoctorSchedulingModel> parse(JSONObject jsonObject)
            throws AppPaserException {
        JSONArray list = jsonObject.optJSONArray("list");
        // This check must match the one in result; otherwise result would cast a list whose
        // elements have the wrong type.
        if (getTarget() instanceof DocRegisterListAdapter) {
            // The newer doctor list reads the schedules with their booking state.
            ArrayList children = ParseUtil.parseList(new ArrayList<ListItemDoctorSchedulingsChildModel>(), list,
                    ListItemDoctorSchedulingsChildModel.class);
            return children;
        }
        // The outpatient path is filled in place by ParseUtil.parseList, one model per element of
        // "list".
        ArrayList<ListItemDoctorSchedulingModel> datas = new ArrayList<ListItemDoctorSchedulingModel>();
        ParseUtil.parseList(datas, list, ListItemDoctorSchedulingModel.class);
        return datas;
    }
}
