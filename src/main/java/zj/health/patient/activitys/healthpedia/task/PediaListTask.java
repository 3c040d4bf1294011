package zj.health.patient.activitys.healthpedia.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the classes of one encyclopaedia (api "api.disease", "api.assay", "api.drug"), or the entries
 * of one class, for the screen that lists them.
 */
public class PediaListTask<T> extends RequestCallBackAdapter<ArrayList<T>> implements ListPagerRequestListener {

    private final String api;
    private final Class<T> type;
    private AppHttpPageRequest<ArrayList<T>> appHttpPageRequest;

    public PediaListTask(Activity activity, Object target, String api, Class<T> type) {
        super(activity, target);
        this.api = api;
        this.type = type;
        // The api name is set only in setClass, so setClass has to run before requestIndex.
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<T>>(activity, this);
    }

    /**
     * Class id 0 asks for the classes (api + ".class.list"), any other id for the entries of that
     * class (api + ".list").
     */
    public PediaListTask<T> setClass(long classId) {
        if (classId == 0) {
            appHttpPageRequest.setApiName(api + ".class.list");
        } else {
            appHttpPageRequest.setApiName(api + ".list");
            // Api "api.drug" with class 5 asks for "api.drug.list" with class_id 5.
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

    /**
     * The target must implement OnLoadingDialogListener; the element type is not checked, so the
     * list must match the type the target expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<T> t) {
        ((OnLoadingDialogListener<ArrayList<T>>) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<T> parse(JSONObject obj) throws AppPaserException {
        ArrayList<T> datas = new ArrayList<T>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), type);
        return datas;
    }
}
