/*
 * Shows one medicine news item: the title and date come from the list item passed in the intent,
 * and the body text comes from a MedicineNewsDetailTask request. onCreate binds views, fills the
 * header through init, passes the photo area to ViewUtils.setGone, and then starts the task with
 * model.id. The result arrives in onLoadFinish. It reuses the article detail layout and the same
 * loading and content ids as ArticleDetailActivity.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.task.MedicineNewsDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.uitls.ViewUtils;

public class MedinineNewsDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {


    /**
     * Filled from the "list_item" extra that MedicineListFragment puts, or restored from saved
     * state; init and the task request both read it, so it must be non-null before they run.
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

    @InjectView(R.id.article_detial_sub_list)
    LinearListView listView;

    @InjectView(R.id.article_detial_sub_article)
    View subArticle;

    @InjectView(R.id.article_photo_layout)
    FrameLayout photoLayout;

    private static final String LIST_ITEM = "list_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        Views.inject(this);
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.medicine_use_need_know_detail_title);
        // Applied to photoLayout before any data loads; onLoadFinish only sets the body text, so
        // nothing on this screen loads a photo.
        ViewUtils.setGone(photoLayout,true);
        new MedicineNewsDetailTask(this,this).setClass(model.id).requestIndex();

    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra(LIST_ITEM);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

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
        // Parses the content as HTML into styled text; the parameter shadows the model field that
        // holds the list item.
        body.setText(Html.fromHtml(model.content));
    }


}
