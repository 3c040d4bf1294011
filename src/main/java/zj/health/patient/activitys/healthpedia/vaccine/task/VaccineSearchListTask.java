/*
 * Runs a keyword search over vaccines one page at a time and returns each parsed page to
 * VaccineSearchFragment. setParams attaches the keyword before requestIndex starts from the first
 * page. requestNext fetches the next page, and hasMore, the negation of the paged request's end
 * flag, turns false once there are no more. Each page's "list" array becomes ListItemVaccineModel
 * items.
 */
package zj.health.patient.activitys.healthpedia.vaccine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineSearchFragment;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the vaccines whose name holds the keyword, for VaccineSearchFragment.
 */
public class VaccineSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemVaccineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemVaccineModel>> appHttpPageRequest;

    public VaccineSearchListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.vaccine.search");
    }

    /**
     * The keyword, sent as "keyword"; a later call replaces it.
     */
    public VaccineSearchListTask setParams(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        return this;
    }

    @Override
    public void requestIndex() {
        // Starts the paging again from the first page.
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

    /**
     * Only a VaccineSearchFragment target works here; any other target makes this cast throw
     * ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemVaccineModel> t) {
        ((VaccineSearchFragment) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemVaccineModel> parse(JSONObject obj) throws AppPaserException {
        // If the answer has no "list" key, a null array is passed to the parser.
        ArrayList<ListItemVaccineModel> datas = new ArrayList<ListItemVaccineModel>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemVaccineModel.class);
        return datas;
    }
}
