package zj.health.patient.activitys.healthpedia.disease.task;

import android.app.Activity;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.DetailFragment;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one disease's detail as label/value rows for DetailFragment.
 */
public class DiseaseDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public DiseaseDetailTask(Activity ac, Object target) {
        super(ac, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(ac, this);
        appHttpPageRequest.setApiName("api.disease.detail");
    }

    public DiseaseDetailTask setClass(long id) {
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
        // DO NOTHING
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArrayList<DetailModel> data) {
        ((DetailFragment) getTarget()).onLoadFinish(data);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject object) throws AppPaserException {
        JSONObject jsonObject = object.optJSONObject("disease");
        ArrayList<DetailModel> data = new ArrayList<DetailModel>();
        parse(R.string.disease_detail_name, jsonObject, "name", data);
        parse(R.string.disease_detail_department, jsonObject, "department", data);
        parse(R.string.disease_detail_symptom, jsonObject, "symptom", data);
        parse(R.string.disease_detail_cause, jsonObject, "cause", data);
        parse(R.string.disease_detail_check, jsonObject, "check", data);
        parse(R.string.disease_detail_treatment, jsonObject, "treatment", data);
        parse(R.string.disease_detail_prevention, jsonObject, "prevention", data);
        return data;
    }

    /**
     * Adds a label row and the value row under it (type 1).
     */
    private void parse(int resId, JSONObject jsonObject, String key, ArrayList<DetailModel> data) {
        if (activity != null) {
            DetailModel detailModel = new DetailModel();
            detailModel.text = activity.getString(resId);
            data.add(detailModel);
            detailModel = new DetailModel();
            detailModel.type = 1;
            detailModel.text = jsonObject.optString(key);
            data.add(detailModel);
        }
    }
}
