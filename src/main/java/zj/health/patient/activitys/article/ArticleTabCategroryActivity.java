/*
 * Shows article categories as swipeable tabs. init reads category names and ids from two array
 * resources and hands both to ArticleCategroyAdapter. It attaches the adapter to the pager and
 * only then links the tab strip to the pager. Views.inject must run first, since init uses both
 * bound views.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.adapter.ArticleCategroyAdapter;

public class ArticleTabCategroryActivity extends BaseFragmentActivity {

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;

    private String[] titles;
    private int[] ids;
    private ArticleCategroyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.acticle_category_title);
        init();
    }

    private void init() {
        // The titles and ids come from the same two arrays that ArticleCategoryActivity loads for
        // its list.
        titles = getResources().getStringArray(R.array.article_category_text);
        ids = getResources().getIntArray(R.array.article_category_type);
        adapter = new ArticleCategroyAdapter(getSupportFragmentManager(),titles,ids);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }
}
