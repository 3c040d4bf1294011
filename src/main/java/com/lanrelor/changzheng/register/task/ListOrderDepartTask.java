/*
 * Pages through the department list under the RegistDeptList API and passes each parsed
 * DepartListsModel to an OrderDepartListsActivity. The three ListPagerRequestListener methods
 * delegate paging to the AppHttpPageRequest, which holds the paging state.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.DepartListsModel;
import com.lanrelor.changzheng.register.OrderDepartListsActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ListOrderDepartTask extends RequestCallBackAdapter
        implements ListPagerRequestListener
{
    public AppHttpPageRequest<DepartListsModel> request;

    @Override
    public final Object parse(JSONObject jsonObject) {
        return new DepartListsModel(jsonObject);
    }

    @Override
    public final void result(Object data) {
        DepartListsModel response = (DepartListsModel) data;
        if (target instanceof OrderDepartListsActivity)
            ((OrderDepartListsActivity) target).renderDepartLists(response, false);
    }

    public ListOrderDepartTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        // The shared pending flag is set as the task is built, before the first page is requested.
        AppContext.requestPending = true;

        this.request = new AppHttpPageRequest<>(activity, this);
        this.request.apiName = "RegistDeptList";
    }

    @Override
    public final void requestIndex() {
        // Paging calls are passed straight to the request.
        this.request.requestInit();
    }

    @Override
    public final void requestNext() {
        this.request.request();
    }

    @Override
    public final boolean hasMore() {
        // True while the request has not reached its end.
        return !this.request.isEnd();
    }
}
