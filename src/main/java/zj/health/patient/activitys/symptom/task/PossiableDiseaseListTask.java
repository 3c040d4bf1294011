/*
 * Fetches pages of candidate diseases for the symptom and option ids chosen earlier, and gives
 * each parsed page to PossiableDiseaseFragment. setParams must run before requestIndex.
 * requestIndex starts from the first page, requestNext fetches the next one, and hasMore turns
 * false once the pager reports its end.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.PossiableDiseaseFragment;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the diseases that fit the chosen symptoms and answers; the answer also names the
 * department to see, kept in ListItemDiseaseModel.partmentName.
 */
public class PossiableDiseaseListTask extends RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements ListPagerRequestListener {
    /**
     * Built with this task as its callback, so parsed pages come back through parse and result.
     */
    private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

    public PossiableDiseaseListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
        appHttpPageRequest.setApiName("api.symptom.disease.list");
    }

    /**
     * Both lists are JSON array texts, e.g. "[3,7]" and "[12]".
     */
    public PossiableDiseaseListTask setParams(String symptom_id_list, String question_option_id_list) {
        appHttpPageRequest.add("symptom_id_list", symptom_id_list);
        appHttpPageRequest.add("question_option_id_list", question_option_id_list);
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
    public void result(ArrayList<ListItemDiseaseModel> t) {
        ((PossiableDiseaseFragment) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemDiseaseModel> parse(JSONObject obj) throws AppPaserException {
        // This static field is shared by every ListItemDiseaseModel, so each page parsed
        // overwrites it and the latest response's department is the one kept.
        ListItemDiseaseModel.partmentName = obj.optString("department");
        // Each element of the response's "list" array becomes one ListItemDiseaseModel.
        return ParseUtil.parseList(new ArrayList<ListItemDiseaseModel>(), obj.optJSONArray("list"), ListItemDiseaseModel.class);
    }
}
