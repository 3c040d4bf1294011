/*
 * Loads one doctor's schedules under the RegistDocScheduleList API and hands them to the
 * outpatient screen's adapter for a given row. A loading dialog is shown in beforeRequest and
 * dismissed in finishRequest. parse reads the reply's list array into
 * ListItemDoctorSchedulingsModel items. result puts a hint item first and passes the list, with
 * the position field, to the adapter's setSchedules.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsModel;
import com.lanrelor.changzheng.register.OrderOutpatientListActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.DialogHelper;
import zj.health.patient.uitls.ParseUtil;

public class ListOrderSchedulingTask extends RequestCallBackAdapter
        implements ListPagerRequestListener
{
    /**
     * Index of the doctor row whose schedules are loaded. It defaults to 0, so the caller must set
     * it before result runs or the schedules go to the first row.
     */
    public int position;
    public AppHttpPageRequest<ArrayList<ListItemDoctorSchedulingsModel>> request;
    /**
     * Created in the constructor. The isShowing checks keep repeated before and finish calls from
     * showing it twice or dismissing it when it is hidden.
     */
    private Dialog loadingDialog;

    @Override
    public final Object parse(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList listItemDoctorSchedulingsModels = new ArrayList();
        ParseUtil.parseList(listItemDoctorSchedulingsModels, jsonArray,
                ListItemDoctorSchedulingsModel.class);

        return listItemDoctorSchedulingsModels;
    }

    @Override
    public final void result(Object data) {
        ArrayList listItemDoctorSchedulingsModels = (ArrayList) data;
        // Other targets get no schedules, and the parsed list is dropped.
        if (this.target instanceof OrderOutpatientListActivity)
        {
            OrderOutpatientListActivity outpatientActivity = (OrderOutpatientListActivity) this.target;
            // A hint item built from R.string.reg_hint goes in at index 0, so three schedules
            // become four entries with the hint first.
            listItemDoctorSchedulingsModels.add(0,
                    new ListItemDoctorSchedulingsModel(outpatientActivity.getString(R.string.reg_hint)));
            outpatientActivity.adapter.setSchedules(position, listItemDoctorSchedulingsModels);
        }
    }

    public ListOrderSchedulingTask(Activity activity, Object targetActivityOrFragment)
    {
        super(activity, targetActivityOrFragment);
        AppContext.requestPending = true;

        this.loadingDialog = DialogHelper.createLoadingDialog(activity);
        this.request = new AppHttpPageRequest<>(activity, this);
        this.request.apiName = "RegistDocScheduleList";
    }

    @Override
    public final void beforeRequest()
    {
        if (!this.loadingDialog.isShowing())
            this.loadingDialog.show();
    }

    @Override
    public final void finishRequest(Message message)
    {
        if (this.loadingDialog.isShowing())
            this.loadingDialog.dismiss();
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
        // True while the request has not reached its end.
        return !this.request.isEnd();
    }
}
