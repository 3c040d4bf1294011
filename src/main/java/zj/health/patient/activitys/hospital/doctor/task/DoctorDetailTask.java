/*
 * Fetches one doctor's record by id in a single request and hands it to DoctorDetailActivity.
 * setClass must add the id before requestIndex sends the request. requestNext does nothing and
 * hasMore always returns false.
 */
package zj.health.patient.activitys.hospital.doctor.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;
import zj.health.patient.model.DoctorDetail;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one doctor's details.
 */
public class DoctorDetailTask extends RequestCallBackAdapter<DoctorDetail> implements ListPagerRequestListener {
    private AppHttpRequest<DoctorDetail> appHttpPageRequest;

    public DoctorDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<DoctorDetail>(activity, this);
        appHttpPageRequest.setApiName("api.hospital.doctor.detail");
    }

    /**
     * Adds the doctor's id as the "id" parameter and returns this for chaining.
     */
    public DoctorDetailTask setClass(long id) {
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(DoctorDetail t) {
        ((DoctorDetailActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public DoctorDetail parse(JSONObject obj) throws AppPaserException {
        // Builds the detail from the "doctor" object; optJSONObject returns null if that key is
        // missing.
        return new DoctorDetail(obj.optJSONObject("doctor"));
    }
}
