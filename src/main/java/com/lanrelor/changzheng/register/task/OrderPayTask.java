/*
 * Places a unified order as a single request with no paging under the RegistUnifiedorder API and
 * parses the reply into a ticket number and a serial number. Building the task also sets the
 * shared pending flag and registers the task with Analytics.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OrderPayTask extends RequestCallBackAdapter<String[]>
        implements ListPagerRequestListener
{
    public AppHttpRequest<String[]> request;

    @Override
    public final String[] parse(JSONObject jsonObject)
    {
        // optString gives an empty string for a missing key, so both entries are non-null: index 0
        // holds the ticket number and index 1 the serial number.
        String tiketNo = jsonObject.optString("tiketNo");
        String serialNo = jsonObject.optString("serialNo");
        return new String[]
                { tiketNo, serialNo };
    }

    @Override
    public final void result(String[] data)
    {

    }

    public OrderPayTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        AppContext.requestPending = true;
        this.request = new AppHttpRequest<String[]>(activity, this);
        this.request.apiName = "RegistUnifiedorder";
        // The task is registered with Analytics only after the request and its API name are set.
        Analytics.track(activity, this);
    }

    @Override
    public final void requestIndex()
    {
        // A single request with no paging: requestNext does nothing and hasMore is always false.
        this.request.request();
    }

    @Override
    public final void requestNext()
    {
    }

    @Override
    public final boolean hasMore()
    {
        return false;
    }
}
