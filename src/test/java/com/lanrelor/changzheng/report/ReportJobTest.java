package com.lanrelor.changzheng.report;

import static com.lanrelor.changzheng.QueueJobs.login;
import static com.lanrelor.changzheng.QueueJobs.startServer;
import static com.lanrelor.changzheng.QueueJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.activitys.NormalActivity;

/**
 * J12 reports: the home tile's report search with its exam and lab tabs for the logged-in
 * patient, and one report of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13900000012", "20150001", "张三");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTileListsTheReportsAndOpensEachKind() {
        NormalActivity home = Robolectric.buildActivity(NormalActivity.class).setup().get();
        home.findViewById(R.id.entry_report_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ReportSearchActivity search = Robolectric.buildActivity(ReportSearchActivity.class, next).setup().get();
        assertEquals(2, search.pager.getAdapter().getCount());
        assertEquals("检查报告", search.pager.getAdapter().getPageTitle(0));
        assertEquals("检验报告", search.pager.getAdapter().getPageTitle(1));

        // The exam tab: two reports; the first opens its detail.
        final ReportJCFragment exams = (ReportJCFragment) page(search, 0);
        waitFor(() -> exams.getListView() != null && exams.getListView().getCount() == 2);
        ListView examList = exams.getListView();
        assertEquals("放射", text(examList.getAdapter().getView(0, null, examList), R.id.key));
        examList.performItemClick(null, 0, 0);
        next = shadowOf(search).getNextStartedActivity();
        assertEquals("E2015001", next.getStringExtra("exam_no"));
        final ReportJCDetailActivity exam = Robolectric.buildActivity(ReportJCDetailActivity.class, next).setup().get();
        waitFor(() -> exam.listview.getAdapter() != null);
        View impression = exam.listview.getAdapter().getView(0, null, exam.listview);
        assertEquals("诊断意见", text(impression, R.id.key));
        assertEquals("胸部CT平扫未见明显异常。", text(impression, R.id.value));

        // The lab tab: two reports; the blood count shows its items, marked high and low.
        search.pager.setCurrentItem(1);
        final ReportJYFragment labs = (ReportJYFragment) page(search, 1);
        waitFor(() -> labs.getListView() != null && labs.getListView().getCount() == 2);
        ListView labList = labs.getListView();
        assertEquals("血常规", text(labList.getAdapter().getView(0, null, labList), R.id.key));
        labList.performItemClick(null, 0, 0);
        next = shadowOf(search).getNextStartedActivity();
        final ReportJYDetailActivity lab = Robolectric.buildActivity(ReportJYDetailActivity.class, next).setup().get();
        assertEquals("血液", text(lab.infoItem.getChildAt(0), R.id.value));
        waitFor(() -> lab.listItem.getChildCount() == 4);
        assertEquals("白细胞计数", text(lab.listItem.getChildAt(0), R.id.report_jy_item_name));
        assertEquals("11.2", text(lab.listItem.getChildAt(0), R.id.report_jy_item_result));
        assertEquals("参考值：3.5-9.5", text(lab.listItem.getChildAt(0), R.id.report_jy_item_reference));
    }

    @Test
    public void aNameThatIsNotThePatientsShowsTheServersMessage() {
        AppConfig.getInstance(AppContext.appContext()).storeEncrypt("real_name", "李四");
        ReportSearchActivity search = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        final ReportJCFragment exams = (ReportJCFragment) page(search, 0);
        waitFor(() -> "病人标识号与姓名不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, exams.getListView().getCount());
    }

    private static Object page(ReportSearchActivity search, int position) {
        return search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
