/*
 * Exercises the article screens against ApiServer along three paths. One runs from the
 * encyclopaedia's first row into a five-tab pager whose weekly and news pages are fragments.
 * Another runs from the older HomeActivity through class and news lists. The last rebuilds each
 * screen with recreate() to show that its extras or saved state bring back the same content. Each
 * move to a new screen is read from the started intent and relaunched with JobTest.next, and every
 * list or body is waited for, because answers are handled on the main looper. list() finds a pager
 * page by its fragment tag and waits for its view.
 */
package zj.health.patient.activitys.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.model.ListItemActicleModel;

/**
 * The article row opens the tabbed categories; a weekly tab lists weekly articles, whose detail
 * lists sub-articles; a news tab lists articles that open ArticleDetailActivity. The older home's
 * tile opens the article classes, whose news lists open their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest extends JobTest {

    @Test
    public void weeklyAndNewsArticles() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        // Row 0 of the encyclopaedia list is the article entry; the other healthpedia tests click
        // rows 1 to 4.
        clickRow((ListView) home.findViewById(R.id.list_view), 0);

        ArticleTabCategroryActivity tabs = next(home, ArticleTabCategroryActivity.class);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("孕期周刊", pager.getAdapter().getPageTitle(0));

        // list() waits for page 0's fragment and its view before the ListView is read.
        ListView weekly = list(tabs, pager, 0);
        waitForRows(weekly, 1);
        // waitForRows only waits for a first row; once rows are in, the exact count of three is
        // checked.
        assertEquals(3, weekly.getAdapter().getCount());
        assertTrue(rowTexts(weekly).get(0).startsWith("孕1-4周：新生命的开始"));
        ImageView rowPhoto = (ImageView) weekly.getAdapter().getView(0, null, weekly).findViewById(R.id.list_item_article_photo);
        // The wait ends only when the row's drawable is 160 pixels wide, which separates the
        // loaded picture from whatever the row shows before it.
        waitUntil("list picture", () -> rowPhoto.getDrawable().getIntrinsicWidth() == 160);
        clickRow(weekly, 0);

        WeekArticleDetailActivity week = next(tabs, WeekArticleDetailActivity.class);
        final TextView body = (TextView) week.findViewById(R.id.article_body);
        waitUntil("weekly article", () -> body.getText().length() > 0);
        assertTrue(body.getText().toString().startsWith("受精卵着床后"));
        // The two children of the LinearListView are the sub-article rows, and the block around
        // them must be visible.
        assertEquals(View.VISIBLE, week.findViewById(R.id.article_detial_sub_article).getVisibility());
        LinearListView subs = (LinearListView) week.findViewById(R.id.article_detial_sub_list);
        assertEquals(2, subs.getChildCount());
        // The LinearListView row is clicked as a plain view with performClick, not with clickRow,
        // which needs an AdapterView.
        subs.getChildAt(0).performClick();

        WeekArticleDetail2Activity sub = next(week, WeekArticleDetail2Activity.class);
        final TextView subBody = (TextView) sub.findViewById(R.id.article_body);
        waitUntil("sub-article", () -> subBody.getText().length() > 0);
        assertEquals("叶酸该怎么补", text(sub, R.id.article_detail_title));
        assertTrue(subBody.getText().toString().contains("叶酸0.4毫克"));

        pager.setCurrentItem(2);
        ListView news = list(tabs, pager, 2);
        waitForRows(news, 1);
        // Each row's title and date are joined with " | " by texts(), so the dates are part of
        // what is compared.
        assertEquals(Arrays.asList("春季流感高发，这些人要尽早接种疫苗 | 2015-03-20", "我院开通手机预约挂号服务 | 2015-03-18",
                "世界肾脏日：关注肾脏健康 | 2015-03-12"), rowTexts(news));
        // Row 1 rather than row 0 is opened, so the detail has to follow the clicked item.
        clickRow(news, 1);

        ArticleDetailActivity article = next(tabs, ArticleDetailActivity.class);
        final TextView articleBody = (TextView) article.findViewById(R.id.article_body);
        waitUntil("article", () -> articleBody.getText().length() > 0);
        assertEquals("患者可通过掌上医院预约7天内的专家门诊号源。", articleBody.getText().toString().trim());
        ImageView photo = (ImageView) article.findViewById(R.id.article_photo);
        // The detail picture is waited for by its width of 640, in the same way the list row's
        // picture was waited for by 160.
        waitUntil("detail picture", () -> photo.getDrawable().getIntrinsicWidth() == 640);
    }

    @Test
    public void olderHomeTileListsAClassesNewsAndOpensItsDetail() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // home_item_5 is the tile on HomeActivity that starts ArticleCategoryActivity.
        click(home, R.id.home_item_5);
        ArticleCategoryActivity classes = next(home, ArticleCategoryActivity.class);
        ListView classList = (ListView) classes.findViewById(R.id.list_view);
        // The five class rows are counted with no wait, right after the screen is set up.
        assertEquals(5, classList.getAdapter().getCount());

        // Row 3 opens one class's list, checked to hold a single article.
        clickRow(classList, 3);
        ArticleListActivity health = next(classes, ArticleListActivity.class);
        ListView healthNews = (ListView) health.findViewById(android.R.id.list);
        waitForRows(healthNews, 1);
        assertEquals(Arrays.asList("保健品不能代替药品"), rowTexts(healthNews));

        // back() destroys the list screen started after classes, so the next clickRow and next()
        // read the intent from classes again.
        back(classes);
        clickRow(classList, 2);
        ArticleListActivity news = next(classes, ArticleListActivity.class);
        ListView newsList = (ListView) news.findViewById(android.R.id.list);
        // Two rows are waited for, because the full list is compared next.
        waitForRows(newsList, 2);
        assertEquals(Arrays.asList("服用抗生素要遵医嘱足疗程", "感冒药不要重复吃"), rowTexts(newsList));
        clickRow(newsList, 1);

        MedinineNewsDetailActivity detail = next(news, MedinineNewsDetailActivity.class);
        final TextView body = (TextView) detail.findViewById(R.id.article_body);
        waitUntil("news detail", () -> body.getText().length() > 0);
        assertEquals("感冒药不要重复吃", text(detail, R.id.article_detail_title));
        assertTrue(body.getText().toString().startsWith("多种复方感冒药"));
    }

    @Test
    public void articleScreensKeepTheirArticleOrClassWhenRecreated() throws Exception {
        // Each entry holds the screen class, the id and the title put in its list_item extra.
        Object[][] details = {{ArticleDetailActivity.class, "a1102", "我院开通手机预约挂号服务"},
                {MedinineNewsDetailActivity.class, "d1102", "感冒药不要重复吃"},
                {WeekArticleDetailActivity.class, "w101", "孕1-4周：新生命的开始"},
                {WeekArticleDetail2Activity.class, "s1011", "叶酸该怎么补"}};
        for (Object[] detail : details) {
            // recreate() destroys and rebuilds the screen with the same intent, so after the
            // rebuild the title must come from the list_item extra again.
            ListItemActicleModel item = new ListItemActicleModel(new JSONObject().put("id", detail[1]).put("title", detail[2]));
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) detail[0], new Intent().putExtra("list_item", item))
                    .setup().recreate().get();
            assertEquals(detail[2], text(screen, R.id.article_detail_title));
        }

        // The header must show class_name, and after recreation the list must reload the news of
        // class 11.
        Intent newsClass = new Intent().putExtra("class_id", 11).putExtra("class_name", "用药须知");
        ArticleListActivity news = Robolectric.buildActivity(ArticleListActivity.class, newsClass).setup().recreate().get();
        assertEquals("用药须知", text(news, R.id.header_title));
        ListView newsList = (ListView) news.findViewById(android.R.id.list);
        waitForRows(newsList, 2);
        assertEquals(Arrays.asList("服用抗生素要遵医嘱足疗程", "感冒药不要重复吃"), rowTexts(newsList));

        // The news tab's page is rebuilt from saved state, so it keeps its class only if that was saved.
        ActivityController<ArticleTabCategroryActivity> tabs = Robolectric.buildActivity(ArticleTabCategroryActivity.class).setup();
        ((ViewPager) tabs.get().findViewById(R.id.pager)).setCurrentItem(2);
        // idle lets the pager settle on page 2 before recreate() saves the state.
        idle();
        tabs.recreate();
        ListView page = list(tabs.get(), (ViewPager) tabs.get().findViewById(R.id.pager), 2);
        waitForRows(page, 1);
        // The first row after the rebuild must be the news row seen before, which holds only if
        // page 2 kept its class.
        assertEquals("春季流感高发，这些人要尽早接种疫苗 | 2015-03-20", rowTexts(page).get(0));
    }

    /** The list of the pager's page at position (FragmentPagerAdapter tags its pages so). */
    private static ListView list(ArticleTabCategroryActivity tabs, ViewPager pager, int position) throws Exception {
        // The tag is built from the pager's id and the position, in the form FragmentPagerAdapter
        // gives its pages.
        final String tag = "android:switcher:" + pager.getId() + ":" + position;
        // Both the fragment and its view must exist, because a fragment can be found by its tag
        // before its view is created.
        waitUntil("page " + position, () -> {
            Fragment f = tabs.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (ListView) tabs.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(android.R.id.list);
    }
}
