package zj.health.patient.activitys.healthpedia.disease.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.disease.DiseaseCategroyListActivity;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the disease classes, or the diseases of one class, for DiseaseCategroyListActivity.
 */
public class DiseaseListTask extends RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

    public DiseaseListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
    }

    /**
     * Class id 0 asks for the classes, any other id for the entries of that class.
     */
    public DiseaseListTask setClass(long classId) {
        if (classId == 0) {
            appHttpPageRequest.setApiName("api.disease.class.list");
        } else {
            appHttpPageRequest.setApiName("api.disease.list");
            appHttpPageRequest.add("class_id", classId);
        }
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        // The whole list comes as one page.
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArrayList<ListItemDiseaseModel> t) {
        ((DiseaseCategroyListActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemDiseaseModel> parse(JSONObject obj) throws AppPaserException {
        ArrayList<ListItemDiseaseModel> datas = new ArrayList<ListItemDiseaseModel>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemDiseaseModel.class);
        return datas;
    }
}
