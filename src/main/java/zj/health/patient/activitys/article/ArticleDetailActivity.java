/*
 * Shows one article: the title and date come from the list item passed in the intent, and the body
 * and large photo come from a network request. onCreate binds views, then init fills title and
 * date from model, then ArticleDetailTask is started with model.id and reports back through
 * onLoadFinish. model must be non-null by the time init reads it, taken either from the
 * "list_item" extra or from restored state. loadResId and contentResId give BaseLoadViewActivity
 * the ids of the loading view and the content view.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.task.ArticleDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;

public class ArticleDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {

    /**
     * Set from the intent extra on first creation, or by Bundles.restoreInstanceState on
     * recreation; init and the task request both dereference it.
     */
    ListItemActicleModel model;

    @InjectView(R.id.article_detail_title)
    TextView title;

    @InjectView(R.id.article_photo)
    NetworkedCacheableImageView photo;

    @InjectView(R.id.article_detail_date)
    TextView date;

    @InjectView(R.id.article_body)
    TextView body;

    @InjectView(R.id.article_detail_from)
    TextView from;

    private static final String LIST_ITEM = "list_item";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        Views.inject(this);
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.article_detail_title);
        // Runs after init because it reads model.id, which init has just filled.
        new ArticleDetailTask(this,this).setClass(model.id).requestIndex();
    }

    private void init(Bundle savedInstanceState) {
        // On first launch the model comes from the "list_item" extra that ArticleMultiListFragment
        // puts; on recreation the saved state is used instead.
        if (savedInstanceState == null)
            model = getIntent().getParcelableExtra(LIST_ITEM);
        else
            Bundles.restoreInstanceState(this, savedInstanceState);
        title.setText(model.title);
        date.setText(model.date);
        from.setText(R.string.article_source);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected int loadResId() {
        return R.id.article_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.article_detail_scroll;
    }

    @Override
    public void onLoadFinish(ArticleDetailModel model) {
        // The parameter model here is the loaded detail and shadows the field that holds the list
        // item; the placeholder drawable is shown until big_photo loads.
        photo.loadImage(model.big_photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_article_default_big), null);
        body.setText(Html.fromHtml(model.content));
    }
}
