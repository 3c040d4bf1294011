/*
 * Drives the vaccine section of the health encyclopedia under Robolectric, from the category list
 * to the vaccine screen and on to its notes, the full schedule, the vaccines due soon, a vaccine's
 * detail and the keyword search. Schedule rows pair a vaccine name with a date from due(), so the
 * expected texts follow the day the test runs. Each step starts from the screen the previous one
 * opened or goes back to the vaccine screen first. The second test builds the detail and search
 * screens straight from intents and recreates them, checking that the vaccine id and the keyword
 * survive.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;

/**
 * The vaccine screen's notes, its whole schedule and the vaccines due soon for the picked birth
 * date (today), a vaccine's detail, and the search, whose empty text is refused as CustomSearchView
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccinesJobTest extends JobTest {

    @Test
    public void scheduleDueSoonDetailAndSearch() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        // Row 6 of the category list opens the vaccine screen.
        clickRow((ListView) home.findViewById(R.id.list_view), 6);
        VaccineActivity vaccine = next(home, VaccineActivity.class);

        vaccine.findViewById(R.id.header_right_small).performClick();
        VaccineAboutActivity about = next(vaccine, VaccineAboutActivity.class);
        List<String> notes = rowTexts((ListView) about.findViewById(R.id.list_view));
        // The notes screen has ten rows, and the first row's text is checked as its heading.
        assertEquals(10, notes.size());
        assertEquals("接种前", notes.get(0));

        // The whole schedule of a child born today: the first page of 22 vaccines.
        back(vaccine);
        vaccine.findViewById(R.id.vaccine_all).performClick();
        VaccineListActivity all = next(vaccine, VaccineListActivity.class);
        ListView list = (ListView) all.findViewById(android.R.id.list);
        waitForRows(list, 1);
        // Only ten rows of the schedule are present at first: the first is due at birth, due(0),
        // and the tenth at six months.
        assertEquals(10, list.getAdapter().getCount());
        // A row's texts are joined with " | ", so a dose due at birth reads as its name followed
        // by today's date.
        assertEquals("乙肝疫苗（第1剂） | " + due(0), rowTexts(list).get(0));
        assertEquals("乙肝疫苗（第3剂） | " + due(6), rowTexts(list).get(9));

        // Due within 3 months from today.
        back(vaccine);
        vaccine.findViewById(R.id.vaccine_now).performClick();
        // The intent is captured rather than followed, so that the same intent can start a second
        // instance that is recreated below.
        Intent soon = nextIntent(vaccine, VaccineListActivity.class);
        VaccineListActivity now = start(VaccineListActivity.class, soon);
        list = (ListView) now.findViewById(android.R.id.list);
        waitForRows(list, 1);
        // Six rows ordered by due date. The last two fall on due(3), so doses due exactly three
        // months out are inside the window.
        List<String> dueSoon = Arrays.asList("乙肝疫苗（第1剂） | " + due(0), "卡介苗 | " + due(0), "乙肝疫苗（第2剂） | " + due(1),
                "脊灰疫苗（第1剂） | " + due(2), "脊灰疫苗（第2剂） | " + due(3), "百白破疫苗（第1剂） | " + due(3));
        assertEquals(dueSoon, rowTexts(list));
        // Recreated, as after a rotation, it lists the same vaccines.
        ActivityController<VaccineListActivity> recreated = Robolectric.buildActivity(VaccineListActivity.class, soon).setup().recreate();
        ListView again = (ListView) recreated.get().findViewById(android.R.id.list);
        waitForRows(again, 1);
        assertEquals(dueSoon, rowTexts(again));
        recreated.pause().stop().destroy();
        // Row 1 is the second vaccine due soon, and its detail shows the label/value pairs checked
        // below.
        clickRow(list, 1);
        VaccineDetailActivity detail = next(now, VaccineDetailActivity.class);
        assertEquals("卡介苗", text(detail, R.id.header_title));
        ListView rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        assertEquals(Arrays.asList("疫苗名称", "卡介苗", "接种时间", "出生时", "预防疾病", "结核病"),
                rowTexts(rows).subList(0, 6));

        // An empty search: the button stays off; blanks only bring the code's tip.
        back(vaccine);
        EditText input = (EditText) vaccine.findViewById(R.id.search_edit);
        // With no text the button is disabled. Blank text enables it, but the click only shows the
        // tip toast and starts no activity.
        assertFalse(vaccine.findViewById(R.id.search_button).isEnabled());
        input.setText("  ");
        vaccine.findViewById(R.id.search_button).performClick();
        assertEquals("请输入疫苗名称或预防的疾病", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vaccine).getNextStartedActivity());

        input.setText("乙肝");
        vaccine.findViewById(R.id.search_button).performClick();
        VaccineSearchActivity search = next(vaccine, VaccineSearchActivity.class);
        final ListView found = (ListView) search.findViewById(android.R.id.list);
        waitForRows(found, 1);
        // Search rows carry the age wording instead of a date computed from today.
        assertEquals(Arrays.asList("乙肝疫苗（第1剂） | 出生24小时内", "乙肝疫苗（第2剂） | 1月龄", "乙肝疫苗（第3剂） | 6月龄"),
                rowTexts(found));

        // A new keyword searched on the result screen refills the same list, so the wait watches
        // found until it has five rows.
        type(search, R.id.search_edit, "破伤风");
        search.findViewById(R.id.search_button).performClick();
        waitUntil("new results", () -> found.getAdapter().getCount() == 5);
        assertEquals("白破疫苗 | 6周岁", rowTexts(found).get(4));
        clickRow(found, 4);
        detail = next(search, VaccineDetailActivity.class);
        rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        // Detail rows alternate label and value, so index 5 is the value of the third pair, the
        // diseases the vaccine prevents.
        assertEquals("白喉、破伤风", rowTexts(rows).get(5));
    }

    @Test
    public void vaccineDetailAndSearchKeepTheirVaccineOrKeywordWhenRecreated() throws Exception {
        // The class_id and class_name extras are what the detail screen is given. recreate() runs
        // right after setup() so both must survive.
        Intent bcg = new Intent().putExtra("class_id", 2L).putExtra("class_name", "卡介苗");
        VaccineDetailActivity detail = Robolectric.buildActivity(VaccineDetailActivity.class, bcg).setup().recreate().get();
        assertEquals("卡介苗", text(detail, R.id.header_title));
        ListView rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        assertEquals("卡介苗", rowTexts(rows).get(1));

        ActivityController<VaccineSearchActivity> search = Robolectric.buildActivity(VaccineSearchActivity.class,
                new Intent().putExtra("keyword", "乙肝")).setup().recreate();
        ListView found = (ListView) search.get().findViewById(android.R.id.list);
        waitForRows(found, 1);
        // The keyword extra gives the same three results as the search in the first test, and the
        // search box shows the keyword again after recreation.
        assertEquals(3, found.getAdapter().getCount());
        assertEquals("乙肝", text(search.get(), R.id.search_edit));
    }

    /** The day a child born today is due at the age in months. */
    private static String due(int months) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
