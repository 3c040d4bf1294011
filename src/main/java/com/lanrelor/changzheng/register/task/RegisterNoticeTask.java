package com.lanrelor.changzheng.register.task;

import android.app.Activity;
import android.text.Html;

import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads the registration notice texts through "OrderRegistNotes" for RegisterNoteActivity.
 */
public class RegisterNoticeTask extends RequestCallBackAdapter<String[]> implements ListPagerRequestListener{
    public AppHttpRequest<String[]> request;
    @Override
    public final String[] parse(JSONObject json) {
        // Index 0 is content1 and index 1 is content2; result reads them by position. Absent
        // keys give empty strings.
        return new String[] {
                json.optString("content1"),
                json.optString("content2")
        };
    }

    @Override
    public final void result(String[] result) {
        RegisterNoteActivity activity = (RegisterNoteActivity)this.activity;
        // Both texts are stored on the activity before display, even when noticeType matches
        // neither branch and nothing is shown.
        activity.firstContent = result[0];
        activity.secondContent = result[1];
        // Only these two noticeType values update the views; any other value, including null,
        // leaves them untouched.
        if("预约须知".equals(activity.noticeType)) {
            activity.firstContentView.setText(activity.firstContent);
            activity.secondContentView.setText(activity.secondContent);
        } else if("当日挂号".equals(activity.noticeType)) {
            // same-day registration notes are rendered as HTML
            activity.firstContentView.setText(Html.fromHtml(activity.firstContent));
            activity.secondContentView.setText(Html.fromHtml(activity.secondContent));
        }
    }

    public RegisterNoticeTask(Activity activity, Object target) {
        super(activity, target);
        // Sets the shared AppContext.requestPending flag before the request is built.
        AppContext.requestPending = true;
        request = new AppHttpRequest<>(activity, this);
        request.apiName = "OrderRegistNotes";
        Analytics.track(activity, this);
    }
    @Override
    public final void requestIndex() {
        // One request with no paging: requestNext empty, hasMore false.
        request.request();
    }

    @Override
    public final void requestNext() {

    }
    @Override
    public final boolean hasMore() {
        return false;
    }
}
