/*
 * Fetches the user's elite-clinic booking history in a single, unpaged request. parse turns the
 * response's "list" array into record models, and result hands them to the target activity's
 * onLoadFinish.
 */
package com.lanrelor.changzheng.elite.task;

import android.app.Activity;

import com.lanrelor.changzheng.elite.RegisterEliteHistoryActivity;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the user's elite-clinic bookings into RegisterEliteHistoryActivity; callers start it with
 * request.request().
 */
public class ListEliteRegisterHistoryTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterRecordModel>> {

    public AppHttpRequest<ArrayList<ListItemRegisterRecordModel>> request;

    public ListEliteRegisterHistoryTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<ArrayList<ListItemRegisterRecordModel>>(activity, this);
        request.setApiName("AppointedRecordList");
    }

    @Override
    public void result(ArrayList<ListItemRegisterRecordModel> result) {
        // The target must be a RegisterEliteHistoryActivity, because this cast throws for any
        // other target.
        RegisterEliteHistoryActivity activity = (RegisterEliteHistoryActivity) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemRegisterRecordModel> parse(JSONObject response) throws AppPaserException {
        // Each element of the "list" array becomes one ListItemRegisterRecordModel through its
        // JSONObject constructor.
        return ParseUtil.parseList(null, response.optJSONArray("list"), ListItemRegisterRecordModel.class);
    }
}
