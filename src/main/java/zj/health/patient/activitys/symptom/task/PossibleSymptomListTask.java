/*
 * Fetches pages of symptoms for one body area and hands each parsed page to
 * PossibleSymptomFragment's onLoadFinish. setClass must add the area id before the first
 * requestIndex. requestNext continues from the pager's position, and hasMore is false once the
 * pager reports its end.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.PossibleSymptomFragment;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the symptoms of one body area.
 */
public class PossibleSymptomListTask extends RequestCallBackAdapter<ArrayList<ListItemPossibleSymptomModel>> implements ListPagerRequestListener {
    /**
     * Owned by this task and built with the task as its callback.
     */
    private AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>> appHttpPageRequest;

    public PossibleSymptomListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>>(activity, this);
        appHttpPageRequest.setApiName("api.symptom.list");
    }

    public PossibleSymptomListTask setClass(long class_id) {
        // PossibleSymptomFragment calls this once, when it creates the loader.
        appHttpPageRequest.add("class_id", class_id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemPossibleSymptomModel> t) {
        ((PossibleSymptomFragment) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemPossibleSymptomModel> parse(JSONObject obj) throws AppPaserException {
        // Each element of the response's "list" array becomes one ListItemPossibleSymptomModel.
        return ParseUtil.parseList(new ArrayList<ListItemPossibleSymptomModel>(), obj.optJSONArray("list"), ListItemPossibleSymptomModel.class);
    }
}
