/*
 * Sends a department-list request and hands the parsed DepartListsModel to whichever of two
 * department screens is the target. Callers build the request by chaining addParam and setApiName.
 * The same API name later tells result whether the response counts as a search.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.DepartListsModel;
import com.lanrelor.changzheng.register.OrderDepartListsActivity;
import com.lanrelor.changzheng.register.RegisterDepartListsActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;

public class ListDepartSearchTask extends RequestCallBackAdapter
{

    /**
     * Public. Its apiName is read again in result, so setApiName must be called before the
     * response is handled.
     */
    public AppHttpRequest<DepartListsModel> request;

    @Override
    public final Object parse(JSONObject jsonObject)
    {
        return new DepartListsModel(jsonObject);
    }

    @Override
    public final void result(Object data)
    {
        DepartListsModel response = (DepartListsModel) data;
        // Only the API name OrderList004 marks the response as a search. An unset name gives
        // false, because equals on a literal returns false for null.
        boolean search = "OrderList004".equals(request.apiName);
        // Targets that are neither department screen receive nothing.
        if (target instanceof OrderDepartListsActivity)
            ((OrderDepartListsActivity) target).renderDepartLists(response, search);
        else if (target instanceof RegisterDepartListsActivity)
            ((RegisterDepartListsActivity) target).showDepartLists(response, search);
    }

    public ListDepartSearchTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        // Sets the app-wide requestPending flag as soon as the task is built, before any
        // parameters are added.
        AppContext.requestPending = true;

        this.request = new AppHttpRequest<>(activity, this);
    }

    public final ListDepartSearchTask addParam(String key, String value)
    {
        request.add(key, value);
        return this;
    }

    public final ListDepartSearchTask setApiName(String compositeName)
    {
        this.request.apiName = compositeName;
        return this;
    }

}
