package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.MedicineListFragment;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the medicine news of one category, for MedicineListFragment.
 */
public class ListMedicineTask extends RequestCallBackAdapter<ArrayList<ListItemActicleModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemActicleModel>> appHttpPageRequest;

    public ListMedicineTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemActicleModel>>(activity, this);
        appHttpPageRequest.setApiName("api.drug.news.list");
    }

    /**
     * The category whose articles are listed, sent as "class_id".
     */
    public ListMedicineTask setClass(int id) {
        appHttpPageRequest.add("class_id", id);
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
    public void result(ArrayList<ListItemActicleModel> t) {
        ((MedicineListFragment) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemActicleModel> parse(JSONObject obj) throws AppPaserException {
        ArrayList<ListItemActicleModel> datas = new ArrayList<ListItemActicleModel>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemActicleModel.class);
        return datas;
    }
}
