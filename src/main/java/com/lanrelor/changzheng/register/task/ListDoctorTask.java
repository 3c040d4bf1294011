/*
 * Requests a department's doctor list page by page under the TriageDocList API and fills a
 * RegisterDoctorActivity with the result. setDeptName adds the department parameter. requestIndex,
 * requestNext and hasMore forward the ListPagerRequestListener paging calls to the page request,
 * which holds the paging state.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.ListItemRegistersDoctor;
import com.lanrelor.changzheng.register.RegisterDoctorActivity;
import com.lanrelor.changzheng.register.RegisterOutpatientListActivity;
import com.lanrelor.changzheng.register.adapter.DocRegisterListAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ListDoctorTask extends RequestCallBackAdapter
        implements ListPagerRequestListener
{
    public AppHttpPageRequest<ListItemRegistersDoctor> request;

    @Override
    public final Object parse(JSONObject jsonObject) {
        return new ListItemRegistersDoctor(jsonObject);
    }

    @Override
    public final void result(Object data) {
        ListItemRegistersDoctor response = (ListItemRegistersDoctor) data;

        // RegisterOutpatientListActivity is excluded first, so a target of that type is skipped
        // even if it is also a RegisterDoctorActivity.
        if (!(target instanceof RegisterOutpatientListActivity) && target instanceof RegisterDoctorActivity)
        {
            RegisterDoctorActivity activity = (RegisterDoctorActivity) target;
            // filteredDoctors is set to the response list itself, and each result builds a new
            // adapter that replaces the old one on the list view.
            activity.filteredDoctors = response.mList;
            activity.doctorListAdapter = new DocRegisterListAdapter(activity, response.mList, activity.deptCode, response.label);
            activity.doctorListView.setAdapter(activity.doctorListAdapter);
            // The header title is taken from the response label, which is also passed to the
            // adapter.
            new HeaderView(activity).setTitle(response.label);
            // allDoctors is appended to, not replaced, so each result adds its doctors to the ones
            // already held while filteredDoctors keeps only the latest list.
            activity.allDoctors.addAll(response.mList);
        }
    }

    public ListDoctorTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        AppContext.requestPending = true;

        this.request = new AppHttpPageRequest<>(activity, this);
        this.request.apiName = "TriageDocList";
    }

    public final ListDoctorTask setDeptName(String deptName) {
        this.request.add("deptName", deptName);
        return this;
    }

    @Override
    public final void requestIndex() {
        this.request.requestInit();
    }

    /**
     * requestIndex goes through requestInit and requestNext through request. The paging state
     * lives in the request.
     */
    @Override
    public final void requestNext() {
        this.request.request();
    }

    @Override
    public final boolean hasMore() {
        // Reports more pages until the request marks its end.
        return !this.request.isEnd();
    }
}
