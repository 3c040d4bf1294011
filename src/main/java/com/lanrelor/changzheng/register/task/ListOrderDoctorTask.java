/*
 * Loads a clinic's doctors page by page under the RegistDocList API and installs them in one of
 * two screens. parse reads the reply's list array into ListItemRegisterDoctor items. result builds
 * the matching adapter: a tree adapter for OrderOutpatientListActivity and a list adapter for
 * OrderDoctorActivity. setClinicId adds the clinic parameter, and the paging methods delegate to
 * the request.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.adapter.ListItemOrderDoctorAdapter;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.register.OrderDoctorActivity;
import com.lanrelor.changzheng.register.OrderOutpatientListActivity;
import com.lanrelor.changzheng.register.adapter.DocOrderListAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ListOrderDoctorTask extends RequestCallBackAdapter
        implements ListPagerRequestListener
{
    public AppHttpPageRequest<ArrayList<ListItemRegisterDoctor>> request;

    @Override
    public final Object parse(JSONObject jsonObject) {
        // optJSONArray yields null when the list key is absent; ParseUtil fills the raw ArrayList
        // with ListItemRegisterDoctor entries.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList listItemRegistersDoctors = new ArrayList();
        ParseUtil.parseList(listItemRegistersDoctors, jsonArray,
                ListItemRegisterDoctor.class);
        return listItemRegistersDoctors;
    }

    @Override
    public final void result(Object data) {
        ArrayList listItemDoctors = (ArrayList) data;

        // The outpatient screen is checked first, so a target of that type always takes the
        // tree-view branch.
        if (this.target instanceof OrderOutpatientListActivity) {
            OrderOutpatientListActivity activity = (OrderOutpatientListActivity) this.target;
            activity.filteredDoctors = listItemDoctors;
            activity.adapter = new ListItemOrderDoctorAdapter(activity.treeView,
                    activity);
            // The detail listener is set through a static method on the adapter class, not on the
            // new instance.
            ListItemOrderDoctorAdapter.setOnGetDoctorDetailListener(activity);
            activity.adapter.doctors = listItemDoctors;
            // The doctor count, for example 5 for five doctors, is passed before the adapter is
            // attached to the tree view.
            activity.addSchedulingItems(listItemDoctors.size());
            activity.treeView.setAdapter(activity.adapter);
            // Appended, so repeated results add to allDoctors while filteredDoctors holds only the
            // latest list.
            activity.allDoctors.addAll(listItemDoctors);
        } else if (this.target instanceof OrderDoctorActivity) {
            OrderDoctorActivity activity = (OrderDoctorActivity) this.target;
            activity.filteredDoctors = listItemDoctors;
            // The department code and name come from the activity's own fields, not from the
            // response.
            activity.adapter = new DocOrderListAdapter(activity,
                    listItemDoctors, activity.deptCode, activity.deptName, "100");
            activity.listView.setAdapter(activity.adapter);
            // Same rule as the tree branch: allDoctors keeps growing across results.
            activity.allDoctors.addAll(listItemDoctors);
        }
    }

    public ListOrderDoctorTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        AppContext.requestPending = true;

        this.request = new AppHttpPageRequest<>(activity, this);
        this.request.apiName = "RegistDocList";
    }

    public final ListOrderDoctorTask setClinicId(String clinicId) {
        this.request.add("clinicId", clinicId);
        return this;
    }

    @Override
    public final void requestIndex() {
        this.request.requestInit();
    }

    @Override
    public final void requestNext() {
        this.request.request();
    }

    @Override
    public final boolean hasMore() {
        return !this.request.isEnd();
    }
}
