/*
 * Requests the "RegistRecordList" API for the current user's registration orders and passes the
 * parsed rows to OrderRecordsActivity. The constructor builds the page request with this task as
 * its callback, and requestIndex starts it. parse turns the answer's "list" array into models, and
 * result delivers them to the target.
 */
package com.lanrelor.changzheng.medicalrecords.task;

import android.app.Activity;

import com.lanrelor.changzheng.medicalrecords.OrderRecordsActivity;
import com.lanrelor.changzheng.model.ListItemRegisterBookHistoryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the logged-in user's same-day registration orders, all in one page, with their state
 * (unpaid, paid or cancelled) in appt_flag.
 */
public class ListOrderRecordsTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterBookHistoryModel>> {

    private AppHttpPageRequest<ArrayList<ListItemRegisterBookHistoryModel>> request;

    public ListOrderRecordsTask(Activity activity, Object target) {
        super(activity, target);
        // The request gets this task as its callback, so parse and result below receive its
        // answer.
        request = new AppHttpPageRequest<ArrayList<ListItemRegisterBookHistoryModel>>(activity, this);
        request.setApiName("RegistRecordList");
    }

    public void requestIndex() {
        request.requestMax();
    }

    @Override
    public ArrayList<ListItemRegisterBookHistoryModel> parse(JSONObject json) throws AppPaserException {
        return ParseUtil.parseList(new ArrayList<ListItemRegisterBookHistoryModel>(), json.optJSONArray("list"),
                ListItemRegisterBookHistoryModel.class);
    }

    /**
     * The target must be an OrderRecordsActivity; any other target fails here with a
     * ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemRegisterBookHistoryModel> list) {
        ((OrderRecordsActivity) target).onLoadFinish(list);
    }
}
