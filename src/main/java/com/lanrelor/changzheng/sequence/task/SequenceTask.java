/*
 * Loads the queue list for SequenceDetailsActivity through a paged HTTP request with the API name
 * QueueList. The constructor sets the shared AppContext.requestPending flag and creates the pager
 * with this object as its callback. requestIndex calls requestInit on the pager, requestNext calls
 * request, and hasMore reports whether the pager has ended. Each response goes through parse into
 * a SequenceModel, and result applies that model to the activity.
 */
package com.lanrelor.changzheng.sequence.task;

import android.app.Activity;
import android.view.View;

import com.lanrelor.changzheng.sequence.SequenceDetailsActivity;
import com.lanrelor.changzheng.sequence.adapter.SequenceAdapter;
import com.lanrelor.changzheng.sequence.model.SequenceModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class SequenceTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest<SequenceModel> pageRequest;

    @Override
    public final Object parse(JSONObject object) {
        return new SequenceModel(object);
    }

    @Override
    public final void result(Object result) {
        SequenceModel model = (SequenceModel) result;
        // Results are applied only when the owning activity is a SequenceDetailsActivity; for any
        // other activity this callback changes nothing.
        if (this.activity instanceof SequenceDetailsActivity) {
            SequenceDetailsActivity activity = (SequenceDetailsActivity) this.activity;
            if (model.queueList == null || model.queueList.size() == 0){
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);

            }else {

                // Each non-empty response replaces the adapter with one built on that response's
                // own list, so the list view shows only the latest entries and does not append
                // them.
                activity.adapter = new SequenceAdapter(activity, model.queueList);
                activity.listView.setAdapter(activity.adapter);
            }

        }

    }

    public SequenceTask(Activity activity, Object target) {

        super(activity, target);
        // The flag lives on AppContext and is shared, so building any SequenceTask sets it, before
        // any request is sent.
        AppContext.requestPending = true;
        pageRequest = new AppHttpPageRequest<SequenceModel>(activity,this);
        pageRequest.apiName = "QueueList";
    }

    @Override
    public final void requestIndex() {
        pageRequest.requestInit();
    }

    @Override
    public final void requestNext() {
        pageRequest.request();
    }

    @Override
    public final boolean hasMore() {
        // Negates the pager's end flag, so true means requestNext may still be called for another
        // page.
        return !pageRequest.isEnd();
    }


}
