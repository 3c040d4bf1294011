package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.MedinineNewsDetailActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one medicine news item's body for MedinineNewsDetailActivity.
 */
public class MedicineNewsDetailTask extends RequestCallBackAdapter<ArticleDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<ArticleDetailModel> appHttpPageRequest;

    public MedicineNewsDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpPageRequest.setApiName("api.drug.news.detail");
    }

    /**
     * The article's id, sent as "id".
     */
    public MedicineNewsDetailTask setClass(String id) {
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

    @Override
    public void result(ArticleDetailModel t) {
        ((MedinineNewsDetailActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
        return new ArticleDetailModel(obj.optJSONObject("article"));
    }
}
