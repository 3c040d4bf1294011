/*
 * Fetches one hospital's detail record from the api.hospital.detail endpoint and hands the parsed
 * HospitalDetail to the target activity. The constructor builds the request with its fixed id, and
 * requestIndex sends it. parse turns the response's "hospital" object into the model, and result
 * forwards that model to onLoadFinish. Paging is stubbed out: requestNext does nothing and hasMore
 * returns false, so one requestIndex call is the whole exchange.
 */
package zj.health.patient.activitys.hospital.navigation.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.model.HospitalDetail;
import zj.health.patient.ui.ListPagerRequestListener;

public class HospitalDetailTask  extends RequestCallBackAdapter<HospitalDetail> implements ListPagerRequestListener {
    private AppHttpRequest<HospitalDetail> appHttpPageRequest;

    public HospitalDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<HospitalDetail>(activity, this);
        appHttpPageRequest.setApiName("api.hospital.detail");
        // The id is fixed here, so every instance asks for the same hospital, whatever target it
        // serves.
        appHttpPageRequest.add("id",128L);
    }

    @Override
    public int getSuccess() {
        return 0;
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
    public void result(HospitalDetail t) {
        // The target must be a HospitalWebDetailActivity or this cast throws ClassCastException.
        ((HospitalWebDetailActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public HospitalDetail parse(JSONObject obj) throws AppPaserException {
        // optJSONObject yields null when "hospital" is absent or not an object, and
        // HospitalDetail's constructor then receives null.
        return new HospitalDetail(obj.optJSONObject("hospital"));
    }

}
