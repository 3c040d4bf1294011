/*
 * Covers first aid from the encyclopaedia's row 3: the topic list, then a keyword search that
 * opens FirstAidSearchActivity. A second search on that screen must replace its results in place,
 * and a result then opens its detail. A second test rebuilds the search screen with recreate() and
 * expects the keyword from its intent to fill both the search field and the results again.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;

/**
 * The first-aid row lists the topics; a search opens FirstAidSearchActivity
 * (api.firstaid.search), a new search there reloads it, and a result opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstAidJobTest extends JobTest {

    @Test
    public void searchThenDetail() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        clickRow((ListView) home.findViewById(R.id.list_view), 3);

        FristAidFristListActivity topics = next(home, FristAidFristListActivity.class);
        ListView list = (ListView) topics.findViewById(R.id.list_view);
        waitForRows(list, 1);
        // There are eight topics, with one text per row.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("烫伤", rowTexts(list).get(0));
        type(topics, R.id.search_edit, "中");
        // There is no idle after the click: next() reads the started intent directly, so nothing
        // has to run first.
        topics.findViewById(R.id.search_button).performClick();

        FirstAidSearchActivity search = next(topics, FirstAidSearchActivity.class);
        final ListView results = (ListView) search.findViewById(android.R.id.list);
        waitForRows(results, 1);
        assertEquals(Arrays.asList("中暑", "鼻出血", "食物中毒"), rowTexts(results));

        type(search, R.id.search_edit, "烫");
        search.findViewById(R.id.search_button).performClick();
        // No new screen starts for this search; the same list must change to the single result, so
        // the wait compares the whole list instead of counting rows.
        waitUntil("new results", () -> rowTexts(results).equals(Arrays.asList("烫伤")));
        clickRow(results, 0);

        FristAidDetailActivity detail = next(search, FristAidDetailActivity.class);
        ListView rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        List<String> texts = rowTexts(rows);
        // Detail rows alternate label and value, so index 5 is the value of the third label.
        assertEquals(Arrays.asList("名称", "烫伤", "表现"), texts.subList(0, 3));
        assertTrue(texts.get(5).startsWith("立即用流动冷水冲洗创面"));
    }

    @Test
    public void searchKeepsItsKeywordWhenRecreated() throws Exception {
        // recreate() rebuilds the screen with the same intent, and both the results and the field
        // must come back from the keyword extra.
        FirstAidSearchActivity search = Robolectric.buildActivity(FirstAidSearchActivity.class,
                new Intent().putExtra("keyword", "中")).setup().recreate().get();
        ListView results = (ListView) search.findViewById(android.R.id.list);
        waitForRows(results, 1);
        assertEquals(Arrays.asList("中暑", "鼻出血", "食物中毒"), rowTexts(results));
        assertEquals("中", text(search, R.id.search_edit));
    }
}
