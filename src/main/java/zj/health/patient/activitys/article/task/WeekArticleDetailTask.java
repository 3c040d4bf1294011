/*
 * Builds one request to "api.article.week.detail" when the task is made, adds the article's id
 * through setClass, and sends it once on requestIndex. The answer's "article" object becomes an
 * ArticleWeekDetailModel, which result hands to the target screen's onLoadFinish; the paging
 * methods report no further pages, so a list pager stops after that single request.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.WeekArticleDetailActivity;
import zj.health.patient.model.ArticleWeekDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one weekly article's body and its sub-articles for WeekArticleDetailActivity.
 */
public class WeekArticleDetailTask extends RequestCallBackAdapter<ArticleWeekDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<ArticleWeekDetailModel> appHttpPageRequest;

    public WeekArticleDetailTask(Activity activity, Object target) {
        super(activity, target);
        // The id is added to this request object, so setClass must run before requestIndex for the
        // id to be sent.
        appHttpPageRequest = new AppHttpRequest<ArticleWeekDetailModel>(activity, this);
        appHttpPageRequest.setApiName("api.article.week.detail");
    }

    /**
     * The article's id, sent as "id".
     */
    public WeekArticleDetailTask setClass(String id) {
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
     * The target must be a WeekArticleDetailActivity; any other target makes this cast throw
     * ClassCastException.
     */
    @Override
    public void result(ArticleWeekDetailModel t) {
        ((WeekArticleDetailActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArticleWeekDetailModel parse(JSONObject obj) throws AppPaserException {
        // optJSONObject returns null when "article" is missing or not an object, so the model is
        // then built from null.
        return new ArticleWeekDetailModel(obj.optJSONObject("article"));
    }
}
