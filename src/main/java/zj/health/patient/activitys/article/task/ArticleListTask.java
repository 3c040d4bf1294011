/*
 * Pages through one category's articles with an AppHttpPageRequest. requestIndex starts with
 * requestInit, requestNext asks for the next page with request, and hasMore holds while the
 * request reports it is not at its end. Each page's answer is parsed into a fresh list and handed
 * to the target's onLoadFinish.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the articles of one category, for ArticleMultiListFragment; the weekly articles and
 * the medicine news are the same list under their own api names.
 */
public class ArticleListTask extends RequestCallBackAdapter<ArrayList<ListItemActicleModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemActicleModel>> appHttpPageRequest;

    public ArticleListTask(Activity activity, Object target) {
        // This uses the default list api; subclasses give another one through the protected
        // constructor.
        this(activity, target, "api.article.list");
    }

    protected ArticleListTask(Activity activity, Object target, String apiName) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemActicleModel>>(activity, this);
        appHttpPageRequest.setApiName(apiName);
    }

    /**
     * The category whose articles are listed, sent as "class_id".
     */
    public ArticleListTask setClass(int id) {
        // Set this before requestIndex so the category goes with every page; it returns this for
        // chaining.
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
        // This is the request's own end flag, so a pager stops calling requestNext once it is
        // reached.
        return !appHttpPageRequest.isEnd();
    }

    /**
     * The target must be an OnLoadingDialogListener of List<ListItemActicleModel>; the ArrayList
     * is passed as that List.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<ListItemActicleModel> t) {
        ((OnLoadingDialogListener<List<ListItemActicleModel>>) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemActicleModel> parse(JSONObject obj) throws AppPaserException {
        // The list is new for each answer, so the target receives only this page's items.
        ArrayList<ListItemActicleModel> datas = new ArrayList<ListItemActicleModel>();
        // Items come from the answer's "list" array, and ParseUtil builds each one as a
        // ListItemActicleModel.
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemActicleModel.class);
        return datas;
    }
}
