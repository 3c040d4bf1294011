/*
 * Shows a weekly article and a list of related articles. The list item from the intent fills the
 * title and date, and a background request for its id returns the picture, the HTML body and the
 * related items. onLoadFinish fills the page and shows the related section only when there are
 * related items. Tapping a related item opens WeekArticleDetail2Activity for that item, passing it
 * under the same "list_item" key.
 */
package zj.health.patient.activitys.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.task.WeekArticleDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.ListItemActicleAdapter;
import zj.health.patient.model.ArticleWeekDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.uitls.ViewUtils;

public class WeekArticleDetailActivity extends BaseLoadViewActivity<ArticleWeekDetailModel> {
    /**
     * The same key is read here from the incoming intent and written into the intent for
     * WeekArticleDetail2Activity, which reads the same string.
     */
    private static final String LIST_ITEM = "list_item";
    @InjectView(R.id.article_detail_from)
    TextView from;
    @InjectView(R.id.article_detial_sub_article)
    View subArticle;
    @InjectView(R.id.article_body)
    TextView body;
    @InjectView(R.id.article_detail_title)
    TextView title;
    @InjectView(R.id.article_detail_date)
    TextView date;
    @InjectView(R.id.article_photo)
    NetworkedCacheableImageView photo;
    ListItemActicleModel model;
    @InjectView(R.id.article_detial_sub_list)
    LinearListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        Views.inject(this);
        init(savedInstanceState);
        // The header uses a fixed string resource, not the article title.
        new HeaderView(this).setTitle(R.string.article_week_detail_title);
        new WeekArticleDetailTask(this, this).setClass(model.id).requestIndex();
    }

    /**
     * If the launching intent has no item under LIST_ITEM, model stays null and the setText calls
     * below throw.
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

    @Override
    protected int loadResId() {
        return R.id.article_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.article_detail_scroll;
    }

    @Override
    public void onLoadFinish(final ArticleWeekDetailModel model) {

        photo.loadImage(model.big_photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_article_default_big), null);
        body.setText(Html.fromHtml(model.content));
        // The related section is changed, and its adapter set, only when datas has at least one
        // item; with an empty list the section keeps whatever visibility the layout gives it.
        if (!model.datas.isEmpty()) {
            ViewUtils.setGone(subArticle, false);
            listView.setAdapter(new ListItemActicleAdapter(WeekArticleDetailActivity.this, model.datas));
        }
        // The listener is set even when no adapter was attached. A row position indexes straight
        // into model.datas, the same list the adapter was built from; for example, tapping the
        // second row sends datas.get(1).
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView linearListView, View view, int position, long id) {
                Intent intent = new Intent(linearListView.getContext(), WeekArticleDetail2Activity.class);
                // WeekArticleDetail2Activity reads this extra with getParcelableExtra under the
                // same key.
                intent.putExtra(LIST_ITEM, model.datas.get(position));
                startActivity(intent);
            }
        });

    }
}
