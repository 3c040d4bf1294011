package zj.health.patient.activitys.healthpedia.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.DetailFragment;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one encyclopaedia entry of a kind ("disease", "vaccine", "firstaid": api "api.<kind>.detail",
 * the entry under the kind's name in the answer) as label/value rows for DetailFragment: each label
 * is followed by the entry's value under the key at the same place.
 */
public class PediaDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private final String kind;
    private final int[] labels;
    private final String[] keys;
    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public PediaDetailTask(Activity ac, Object target, String kind, int[] labels, String[] keys) {
        super(ac, target);
        this.kind = kind;
        this.labels = labels;
        this.keys = keys;
        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(ac, this);
        // Kind "disease" gives "api.disease.detail".
        appHttpPageRequest.setApiName("api." + kind + ".detail");
    }

    public PediaDetailTask setClass(long id) {
        // The entry id goes as "id"; call this before requestIndex.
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
        // The entry sits under the kind's name, such as "disease".
        JSONObject jsonObject = object.optJSONObject(kind);
        ArrayList<DetailModel> data = new ArrayList<DetailModel>();
        // Seven labels give fourteen rows, a label and a value for each.
        for (int i = 0; i < labels.length; i++) {
            parse(labels[i], jsonObject, keys[i], data);
        }
        return data;
    }

    /**
     * Adds a label row and the value row under it (type 1).
     */
    private void parse(int resId, JSONObject jsonObject, String key, ArrayList<DetailModel> data) {
        // Without an activity the labels cannot be read, so no rows are added for this pair.
        if (activity != null) {
            DetailModel detailModel = new DetailModel();
            detailModel.text = activity.getString(resId);
            data.add(detailModel);
            detailModel = new DetailModel();
            detailModel.type = 1;
            // A missing key gives an empty value row instead of an error.
            detailModel.text = jsonObject.optString(key);
            data.add(detailModel);
        }
    }
}
