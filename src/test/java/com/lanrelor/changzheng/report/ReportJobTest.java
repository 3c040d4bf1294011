/*
 * Drives the report flow under Robolectric with a patient account logged in before each test. The
 * home screen's report entry opens a two-tab pager, and each tab's list is waited on until the
 * ApiServer answers fill it. A row click is read back as the started intent and relaunched through
 * JobTest.next, so the detail screens run with the extras the list sent. Fragments are found by
 * the tag form FragmentPagerAdapter uses, which ties page() to the pager's id.
 */
package com.lanrelor.changzheng.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * Reports: the home tile's report search with its exam and lab tabs for the logged-in
 * patient, and one report of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest extends JobTest {

    @Before
    public void logIn() {
        // The phone is new to the server's store, so login() creates the account with the shared
        // patient's name, ID card and patient number, and stores them in AppConfig before any
        // screen starts.
        login("13900000012");
    }

    @Test
    public void homeTileListsTheReportsAndOpensEachKind() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_report_search);
        ReportSearchActivity search = next(home, ReportSearchActivity.class);
        assertEquals(2, search.pager.getAdapter().getCount());
        assertEquals("检查报告", search.pager.getAdapter().getPageTitle(0));
        assertEquals("检验报告", search.pager.getAdapter().getPageTitle(1));

        // The exam tab: two reports; the first opens its detail.
        final ReportJCFragment exams = (ReportJCFragment) page(search, 0);
        // Both parts of the condition are needed: the list view exists only once the fragment's
        // view is created, and its rows come only after the answer is handled on the main looper.
        waitUntil("exam reports", () -> exams.getListView() != null && exams.getListView().getCount() == 2);
        ListView examList = exams.getListView();
        assertEquals("放射", text(examList.getAdapter().getView(0, null, examList), R.id.key));
        // A null view and id 0 still reach the list's item listener, and the exam_no checked below
        // is the extra that click put in the intent.
        examList.performItemClick(null, 0, 0);
        final ReportJCDetailActivity exam = next(search, ReportJCDetailActivity.class);
        assertEquals("E2015001", exam.getIntent().getStringExtra("exam_no"));
        waitUntil("exam report", () -> exam.listview.getAdapter() != null);
        // getView with a null convertView builds a fresh row for index 0, which is read rather
        // than a row already on screen.
        View impression = exam.listview.getAdapter().getView(0, null, exam.listview);
        assertEquals("诊断意见", text(impression, R.id.key));
        assertEquals("胸部CT平扫未见明显异常。", text(impression, R.id.value));

        // The lab tab: two reports; the blood count shows its items, marked high and low.
        search.pager.setCurrentItem(1);
        // The cast relies on page 1 being the lab fragment, matching the second tab title checked
        // above.
        final ReportJYFragment labs = (ReportJYFragment) page(search, 1);
        waitUntil("lab reports", () -> labs.getListView() != null && labs.getListView().getCount() == 2);
        ListView labList = labs.getListView();
        assertEquals("血常规", text(labList.getAdapter().getView(0, null, labList), R.id.key));
        labList.performItemClick(null, 0, 0);
        final ReportJYDetailActivity lab = next(search, ReportJYDetailActivity.class);
        assertEquals("血液", text(lab.infoItem.getChildAt(0), R.id.value));
        // Lab items are added as child views of listItem rather than shown through an adapter, so
        // the wait counts children, four result rows.
        waitUntil("lab items", () -> lab.listItem.getChildCount() == 4);
        assertEquals("白细胞计数", text(lab.listItem.getChildAt(0), R.id.report_jy_item_name));
        assertEquals("11.2", text(lab.listItem.getChildAt(0), R.id.report_jy_item_result));
        assertEquals("参考值：3.5-9.5", text(lab.listItem.getChildAt(0), R.id.report_jy_item_reference));
    }

    /**
     * page() returns null when no fragment has this tag, so the caller's cast passes and the
     * failure shows up only later, inside the wait.
     */
    private static Object page(ReportSearchActivity search, int position) {
        return search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }
}
