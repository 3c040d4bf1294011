package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.WeekArticleDetail2Activity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one sub-article of a weekly article for WeekArticleDetail2Activity.
 */
public class WeekArticleDetailTask2 extends RequestCallBackAdapter<ArticleDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<ArticleDetailModel> appHttpPageRequest;

    public WeekArticleDetailTask2(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpPageRequest.setApiName("api.article.week.sub.detail");
    }

    /**
     * The article's id, sent as "id".
     */
    public WeekArticleDetailTask2 setClass(String id) {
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
        ((WeekArticleDetail2Activity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
        return new ArticleDetailModel(obj.optJSONObject("article"));
    }
}
