/*
 * Sends one feedback submission to api.user.feedback. Callers must call setClass to add the
 * content and contact_way parameters before requestIndex, or the request goes out without them. On
 * success, result finishes the activity. getSuccess returns a string resource id and getError
 * returns -1. parse ignores the response body and yields an empty string.
 */
package zj.health.patient.activitys.more.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class FeedBackTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public FeedBackTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.user.feedback");
    }

    /**
     * Returns this so that it can be chained straight into requestIndex, as FeedBackActivity does.
     */
    public FeedBackTask setClass(String content, String contact_way) {
        // The content sent is the user's text, then a resource string, then the app version; e.g.
        // the text "slow" is sent as "slow" followed by that string and mVersion.
        appHttpPageRequest.add("content", content + AppContext.appContext().getString(R.string.more_feedback_way) + AppContext.mVersion);
        appHttpPageRequest.add("contact_way", contact_way);
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.more_feedback_3;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestNext() {
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String t) {
        // The String result is not used; success only closes the screen.
        activity.finish();
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {
        return "";
    }
}
