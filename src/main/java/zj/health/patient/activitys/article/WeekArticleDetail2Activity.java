/*
 * Shows one article: the title and date come from the list item that launched it, and the picture
 * and HTML body come from a background request. onCreate fills the layout and binds the views,
 * then loads the list item, sets the header title and starts the detail task for the item's id.
 * The result arrives in onLoadFinish. The Bundles helper saves and restores instance state across
 * recreation.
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
import zj.health.patient.activitys.article.task.WeekArticleDetailTask2;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;

public class WeekArticleDetail2Activity extends BaseLoadViewActivity<ArticleDetailModel> {
    private static final String LIST_ITEM = "list_item";
    @InjectView(R.id.article_detail_title)
    TextView title;
    @InjectView(R.id.article_detail_date)
    TextView date;
    @InjectView(R.id.article_detail_from)
    TextView from;
    @InjectView(R.id.article_body)
    TextView body;
    @InjectView(R.id.article_photo)
    NetworkedCacheableImageView photo;
    ListItemActicleModel model;

    /**
     * The order matters: views must be bound before init writes to them, and init must set model
     * before the header title and the task read model.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        Views.inject(this);
        init(savedInstanceState);
        new HeaderView(this).setTitle(model.title);
        new WeekArticleDetailTask2(this, this).setClass(model.id).requestIndex();
    }

    /**
     * On a first launch the intent must carry the item under "list_item"; if it does not, model
     * stays null and the setText calls below throw a NullPointerException.
     */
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

    /**
     * Gives BaseLoadViewActivity the id of the loading indicator in this layout.
     */
    @Override
    protected int loadResId() {
        return R.id.article_loading;
    }

    /**
     * Gives BaseLoadViewActivity the id of the scroll container that holds the loaded content.
     */
    @Override
    protected int contentResId() {
        return R.id.article_detail_scroll;
    }

    /**
     * The parameter shadows the model field: it is the fetched detail, not the list item.
     */
    @Override
    public void onLoadFinish(ArticleDetailModel model) {

        // The default big picture shows as a placeholder until the remote image loads.
        photo.loadImage(model.big_photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_article_default_big), null);
        // The content is HTML, so Html.fromHtml turns its markup into styled text instead of
        // showing raw tags.
        body.setText(Html.fromHtml(model.content));

    }
}
