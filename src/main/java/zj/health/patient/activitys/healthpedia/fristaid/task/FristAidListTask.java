/*
 * Builds one paged request on "api.firstaid.list" and, on requestIndex, asks through requestMax
 * instead of a first page. There is no page after that, so requestNext does nothing and hasMore is
 * false. parse turns the answer's "list" array into ListItemFristAid rows, and result gives them
 * to the FristAidFristListActivity that started the task.
 */
package zj.health.patient.activitys.healthpedia.fristaid.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidFristListActivity;
import zj.health.patient.model.ListItemFristAid;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the first-aid topics for FristAidFristListActivity, the whole list as one page.
 */
public class FristAidListTask extends RequestCallBackAdapter<ArrayList<ListItemFristAid>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemFristAid>> appHttpPageRequest;

    public FristAidListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemFristAid>>(activity, this);
        appHttpPageRequest.setApiName("api.firstaid.list");
    }

    @Override
    public void requestIndex() {
        // requestMax is used instead of a first-page request, and with no next page this one call
        // supplies every topic the screen shows.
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

    /**
     * The target must be a FristAidFristListActivity; any other target makes this cast throw
     * ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemFristAid> t) {
        ((FristAidFristListActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemFristAid> parse(JSONObject obj) throws AppPaserException {
        // Each parse fills a new list, so results from separate requests never share a list
        // object.
        ArrayList<ListItemFristAid> datas = new ArrayList<ListItemFristAid>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemFristAid.class);
        return datas;
    }
}
