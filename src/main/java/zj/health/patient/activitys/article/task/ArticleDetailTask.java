/*
 * Fetches a single article through a one-shot AppHttpRequest and fits it to the paging interface.
 * requestIndex sends the one request, requestNext does nothing and hasMore is always false. The
 * parsed model goes to the target's onLoadFinish.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one article's body for ArticleDetailActivity; the medicine news and the weekly sub-articles
 * are the same detail under their own api names.
 */
public class ArticleDetailTask extends RequestCallBackAdapter<ArticleDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<ArticleDetailModel> appHttpPageRequest;

    public ArticleDetailTask(Activity activity, Object target) {
        // This uses the plain detail api; subclasses pass their own name through the protected
        // constructor.
        this(activity, target, "api.article.detail");
    }

    protected ArticleDetailTask(Activity activity, Object target, String apiName) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpPageRequest.setApiName(apiName);
    }

    /**
     * The article's id, sent as "id".
     */
    public ArticleDetailTask setClass(String id) {
        // Call this before requestIndex so the id goes with the request; it returns this for
        // chaining.
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
        // One article is one page.
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * The target must implement OnLoadingDialogListener of ArticleDetailModel; any other target
     * fails at this cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void result(ArticleDetailModel t) {
        ((OnLoadingDialogListener<ArticleDetailModel>) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
        // The body is read from the "article" object of the answer.
        return new ArticleDetailModel(obj.optJSONObject("article"));
    }
}
