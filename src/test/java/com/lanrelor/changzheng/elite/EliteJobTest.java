package com.lanrelor.changzheng.elite;

import static com.lanrelor.changzheng.QueueJobs.login;
import static com.lanrelor.changzheng.QueueJobs.startServer;
import static com.lanrelor.changzheng.QueueJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemEliteRegisterModel;
import com.lanrelor.changzheng.register.RegisterDetailActivity;
import com.lanrelor.changzheng.register.RegisterSubmitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.ClinicStore;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;

/**
 * J15 elite lane, from the Elite tab: booking a midday clinic, the health talks, the booking
 * history with cancel, delete and comment, and the tools tile.
 */
@RunWith(RobolectricTestRunner.class)
public class EliteJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13900000015", "20150001", "张三");
        AppConfig config = AppConfig.getInstance(AppContext.appContext());
        config.set("vip", "1");
        config.storeEncrypt("id_card", "310104198001011239");
        config.setUserName("13900000015");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Elite tab, opened as an approved elite user opens it; returns where the tile leads. */
    private Intent eliteTile(int tile) {
        NormalActivity home = Robolectric.buildActivity(NormalActivity.class).setup().get();
        home.findViewById(R.id.tab_elite_ly).performClick();
        waitFor(() -> home.findViewById(tile) != null);
        home.findViewById(tile).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void middayClinicIsBookedFromTheNotes() {
        Activity note = Robolectric.buildActivity(EliteNoteActivity.class,
                eliteTile(R.id.adapter_report_child_name)).setup().get();
        note.findViewById(R.id2.note_submit).performClick();
        EliteRegisterListActivity clinics = Robolectric.buildActivity(EliteRegisterListActivity.class,
                shadowOf(note).getNextStartedActivity()).setup().get();
        final EliteListFragment list = (EliteListFragment) clinics.getSupportFragmentManager()
                .findFragmentById(R.id.full_content);
        waitFor(() -> list.getListView() != null && list.getListView().getCount() == 4);

        ((EditText) clinics.findViewById(R.id.search_edit)).setText("外科");
        waitFor(() -> list.getListView().getCount() == 1);
        list.getListView().performItemClick(null, 0, 0);
        Intent book = shadowOf(clinics).getNextStartedActivity();
        assertEquals(RegisterSubmitActivity.class.getName(), book.getComponent().getClassName());
        ListItemEliteRegisterModel clinic = (ListItemEliteRegisterModel) book.getParcelableExtra("model");
        assertEquals("午间外科门诊", clinic.clinic_label);

        RegisterSubmitActivity submit = Robolectric.buildActivity(RegisterSubmitActivity.class, book).setup().get();
        assertEquals("午间外科门诊", ((TextView) submit.findViewById(R.id.register_submit_doctor_depart)).getText().toString());
        submit.findViewById(R.id.register_submit_v).performClick();
        waitFor(() -> server.store.smsCodes.containsKey("13900000015"));
        ((EditText) submit.findViewById(R.id.register_submit_valid)).setText(server.store.smsCodes.get("13900000015"));
        submit.findViewById(R.id.submit).performClick();
        waitFor(() -> {
            Intent done = shadowOf(submit).peekNextStartedActivity();
            return done != null && RegisterDetailActivity.class.getName().equals(done.getComponent().getClassName());
        });

        int waiting = 0;
        for (ClinicStore.EliteBooking b : server.clinic.eliteBookings) {
            if (b.clinicLabel.equals("午间外科门诊") && b.patientId.equals("20150001") && "0".equals(b.status)) waiting++;
        }
        assertEquals(1, waiting);
    }

    @Test
    public void historyCancelsDeletesAndComments() {
        final RegisterEliteHistoryActivity history = Robolectric.buildActivity(RegisterEliteHistoryActivity.class,
                eliteTile(R.id.adapter_report_child_details)).setup().get();
        waitFor(() -> history.listView.getAdapter() != null);
        assertEquals(3, history.listView.getCount());
        assertEquals("待就诊", status(history, 0));

        // Cancel the coming visit.
        ListAdapter before = history.listView.getAdapter();
        row(history, 0).findViewById(R.id2.cancel_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.listView.getAdapter() != before);
        assertEquals("已取消", status(history, 0));

        // Delete a cancelled one.
        ListAdapter cancelled = history.listView.getAdapter();
        row(history, 2).findViewById(R.id2.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.listView.getAdapter() != cancelled);
        assertEquals(2, history.listView.getCount());

        // Comment on the past visit: every question needs an answer.
        row(history, 1).findViewById(R.id2.comment_button).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals("午间外科门诊", next.getStringExtra("id"));
        RegisterEliteHistoryCommentActivity comment = Robolectric.buildActivity(
                RegisterEliteHistoryCommentActivity.class, next).setup().get();
        ListView questions = (ListView) comment.findViewById(R.id.list_view);
        assertEquals(5, questions.getCount());
        comment.findViewById(R.id.submit).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < questions.getCount(); i++) {
            View question = questions.getAdapter().getView(i, null, questions);
            int answer = i == 2 ? R.id.comment_unsatisfied : R.id.comment_satisfied;
            ((RadioButton) question.findViewById(answer)).setChecked(true);
        }
        comment.findViewById(R.id.submit).performClick();
        waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.isFinishing());
        ClinicStore.Survey survey = server.clinic.surveys.get(0);
        assertEquals("不满意", survey.answers.get(2));
        assertEquals("满意", survey.answers.get(4));
    }

    @Test
    public void healthTalksOpenTheirDetailAndToolsOpenTheToolList() {
        final HealthActivity health = Robolectric.buildActivity(HealthActivity.class,
                eliteTile(R.id.adapter_report_child_parentname)).setup().get();
        waitFor(() -> health.listView.getAdapter() != null);
        assertEquals("健康之声", health.titleView.getText().toString());
        assertEquals(3, health.listView.getCount());
        health.listView.performItemClick(null, 0, 0);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class,
                shadowOf(health).getNextStartedActivity()).setup().get();
        assertEquals("春季如何预防流感", detail.titleView.getText().toString());
        assertEquals("https://portal.hospital.example/health/talk12.htm", shadowOf(detail.webView).getLastLoadedUrl());

        assertEquals(ToolListActivity.class.getName(),
                eliteTile(R.id.adapter_report_child_value_txt).getComponent().getClassName());
    }

    private static View row(RegisterEliteHistoryActivity history, int position) {
        return history.listView.getAdapter().getView(position, null, history.listView);
    }

    private static String status(RegisterEliteHistoryActivity history, int position) {
        return ((TextView) row(history, position).findViewById(R.id2.item4)).getText().toString();
    }
}
