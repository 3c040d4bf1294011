/*
 * Fetches one drug's details from the "api.drug.detail" endpoint and turns the reply into a flat
 * list of label/value rows for a DetailFragment. The constructor builds the request with this
 * object as its callback, setClass adds the "id" parameter, and requestIndex sends it. parse turns
 * the JSON reply into rows, and result passes them to the target fragment. Paging is switched off:
 * requestNext does nothing and hasMore is always false, so one request holds the whole answer.
 */
package zj.health.patient.activitys.healthpedia.medicine.task;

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

public class MedicineDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public MedicineDetailTask(Activity ac, Object target) {
        super(ac, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(ac, this);
        appHttpPageRequest.setApiName("api.drug.detail");
    }

    /**
     * 设置请求参数
     */
    public MedicineDetailTask setClass(long id) {
        // Call this before requestIndex so the id goes out with the request; it returns this so
        // the calls can be chained.
        appHttpPageRequest.add("id", id);
        return this;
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
    public ArrayList<DetailModel> parse(JSONObject object)
            throws AppPaserException {
        // Fields are read from the nested "drug" object, and the order of the calls below is the
        // order of the rows: eight label/value pairs give 16 rows.
        JSONObject jsonObject = object.optJSONObject("drug");
        ArrayList<DetailModel> data = new ArrayList<DetailModel>();
        parse(R.string.medicine_detail_name, jsonObject, "name", data);
        parse(R.string.medicine_detail_forensic_classification, jsonObject,
                "forensic_classification", data);
        parse(R.string.medicine_detail_component, jsonObject, "component",
                data);
        parse(R.string.medicine_detail_dosage, jsonObject, "dosage", data);
        parse(R.string.medicine_detail_indication, jsonObject, "indication",
                data);
        parse(R.string.medicine_detail_contraindications, jsonObject,
                "contraindications", data);
        parse(R.string.medicine_detail_precautions, jsonObject, "precautions", data);
        parse(R.string.medicine_detail_adverse_reactions, jsonObject, "adverse_reactions", data);
        return data;
    }

    /**
     * Appends two rows per field: a label from the string resource with type left at its default,
     * then the value with type 1. optString gives an empty string for a missing key. With no
     * activity nothing is added, so parse can return an empty list.
     */
    private void parse(int resId, JSONObject jsonObject, String key,
                       ArrayList<DetailModel> data) {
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
