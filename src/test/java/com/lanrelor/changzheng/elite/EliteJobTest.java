/*
 * Exercises the elite flows against the clinic store, with the vip flag set in the app config
 * before each test. eliteTile opens the home screen's Elite tab, waits for a tile to exist, clicks
 * it, and returns the intent that click started; each test then starts that intent itself, so both
 * the tile's target and the target screen are checked. Rows are built from adapters, sometimes
 * from a reused view, to check that per-row state is set again. Bookings and surveys are read back
 * from the clinic store.
 */
package com.lanrelor.changzheng.elite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemEliteRegisterModel;
import com.lanrelor.changzheng.register.RegisterDetailActivity;
import com.lanrelor.changzheng.register.RegisterSubmitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ClinicStore;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;

/**
 * Elite lane, from the Elite tab: booking a midday clinic, the health talks, the booking
 * history with cancel, delete and comment, and the tools tile.
 */
@RunWith(RobolectricTestRunner.class)
public class EliteJobTest extends JobTest {

    @Before
    public void logIn() {
        login("13900000015");
        // The vip flag is set to 1 before any screen starts in these tests.
        AppConfig.getInstance(AppContext.appContext()).set("vip", "1");
    }

    /** The Elite tab, opened as an approved elite user opens it; returns where the tile leads. */
    private Intent eliteTile(int tile) throws Exception {
        NormalActivity home = start(NormalActivity.class);
        home.findViewById(R.id.tab_elite_ly).performClick();
        // A tile exists only once the Elite tab's content is built, so the wait polls for the
        // tile's id.
        waitUntil("the elite tab", () -> home.findViewById(tile) != null);
        home.findViewById(tile).performClick();
        // The intent is taken, not started; callers start it themselves or inspect its component.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void middayClinicIsBookedFromTheNotes() throws Exception {
        Activity note = start(EliteNoteActivity.class, eliteTile(R.id.adapter_report_child_name));
        click(note, R.id2.note_submit);
        EliteRegisterListActivity clinics = next(note, EliteRegisterListActivity.class);
        final EliteListFragment list = (EliteListFragment) clinics.getSupportFragmentManager()
                .findFragmentById(R.id.full_content);
        // The null check covers a list not yet created; four clinics are listed before any filter.
        waitUntil("clinics", () -> list.getListView() != null && list.getListView().getCount() == 4);

        // Searching for surgery narrows the four clinics to one.
        type(clinics, R.id.search_edit, "外科");
        waitUntil("the surgery clinic", () -> list.getListView().getCount() == 1);
        list.getListView().performItemClick(null, 0, 0);
        Intent book = nextIntent(clinics, RegisterSubmitActivity.class);
        // The clinic model travels as a parcelable extra named model.
        ListItemEliteRegisterModel clinic = (ListItemEliteRegisterModel) book.getParcelableExtra("model");
        assertEquals("午间外科门诊", clinic.clinic_label);

        RegisterSubmitActivity submit = start(RegisterSubmitActivity.class, book);
        assertEquals("午间外科门诊", text(submit, R.id.register_submit_doctor_depart));
        click(submit, R.id.register_submit_v);
        // The SMS code exists only after the send request reaches the server, keyed by the
        // logged-in phone.
        waitUntil("SMS code", () -> server.store.smsCodes.containsKey("13900000015"));
        type(submit, R.id.register_submit_valid, server.store.smsCodes.get("13900000015"));
        click(submit, R.id.submit);
        // The booking is done once the submit screen starts its next activity, which must be the
        // detail screen.
        waitUntil("booked", () -> shadowOf(submit).peekNextStartedActivity() != null);
        nextIntent(submit, RegisterDetailActivity.class);

        // Counts waiting bookings, status 0, for this clinic and patient; exactly one proves that
        // the submit booked once.
        int waiting = 0;
        for (ClinicStore.EliteBooking b : server.clinic.eliteBookings) {
            if (b.clinicLabel.equals("午间外科门诊") && b.patientId.equals(PATIENT_ID) && "0".equals(b.status)) waiting++;
        }
        assertEquals(1, waiting);
    }

    @Test
    public void historyCancelsDeletesAndComments() throws Exception {
        final RegisterEliteHistoryActivity history = start(RegisterEliteHistoryActivity.class,
                eliteTile(R.id.adapter_report_child_details));
        waitUntil("history", () -> history.listView.getAdapter() != null);
        // Three visits in the history, the first still waiting.
        assertEquals(3, history.listView.getCount());
        assertEquals("待就诊", status(history, 0));
        // The cancelled visit's row, reused for the coming visit and then for the past one, offers
        // cancel and then comment again.
        ListAdapter rows = history.listView.getAdapter();
        // Row 2, the cancelled visit, is built first and then passed as convertView for rows 0 and
        // 1.
        View reused = rows.getView(2, null, history.listView);
        assertEquals(View.VISIBLE, rows.getView(0, reused, history.listView).findViewById(R.id2.cancel_button).getVisibility());
        assertEquals(View.VISIBLE, rows.getView(1, reused, history.listView).findViewById(R.id2.comment_button).getVisibility());

        // Cancel the coming visit.
        ListAdapter before = history.listView.getAdapter();
        // The current adapter is held so that the wait can tell when the list has been reloaded
        // with a new one.
        row(history, 0).findViewById(R.id2.cancel_button).performClick();
        // The positive button confirms the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cancelled", () -> history.listView.getAdapter() != before);
        // Row 0 now reads as cancelled.
        assertEquals("已取消", status(history, 0));

        // Delete a cancelled one.
        ListAdapter cancelled = history.listView.getAdapter();
        // Row 2 is the visit that was already cancelled.
        row(history, 2).findViewById(R.id2.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("deleted", () -> history.listView.getAdapter() != cancelled);
        // One row fewer after the delete.
        assertEquals(2, history.listView.getCount());

        // Comment on the past visit: every question needs an answer.
        row(history, 1).findViewById(R.id2.comment_button).performClick();
        RegisterEliteHistoryCommentActivity comment = next(history, RegisterEliteHistoryCommentActivity.class);
        // The id extra carries the clinic label.
        assertEquals("午间外科门诊", comment.getIntent().getStringExtra("id"));
        ListView questions = (ListView) comment.findViewById(R.id.list_view);
        // Five questions to answer.
        assertEquals(5, questions.getCount());
        comment.findViewById(R.id.submit).performClick();
        // Submitting with nothing answered is refused with a toast.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < questions.getCount(); i++) {
            // Each question's row is built from the adapter and one radio button is checked:
            // question 2 gets unsatisfied and every other question satisfied.
            View question = questions.getAdapter().getView(i, null, questions);
            int answer = i == 2 ? R.id.comment_unsatisfied : R.id.comment_satisfied;
            ((RadioButton) question.findViewById(answer)).setChecked(true);
        }
        comment.findViewById(R.id.submit).performClick();
        waitForToast("评价成功！");
        assertTrue(comment.isFinishing());
        // The first survey in the store is this one; answers are kept as text, so index 2 reads
        // unsatisfied and index 4 satisfied.
        ClinicStore.Survey survey = server.clinic.surveys.get(0);
        assertEquals("不满意", survey.answers.get(2));
        assertEquals("满意", survey.answers.get(4));
    }

    @Test
    public void healthTalksOpenTheirDetailAndToolsOpenTheToolList() throws Exception {
        final HealthActivity health = start(HealthActivity.class, eliteTile(R.id.adapter_report_child_parentname));
        waitUntil("health talks", () -> health.listView.getAdapter() != null);
        // The screen's title and its three talks come from the health data.
        assertEquals("健康之声", health.titleView.getText().toString());
        assertEquals(3, health.listView.getCount());
        // An unflagged talk's row, reused for the flagged first talk, shows the flag.
        ListAdapter talks = health.listView.getAdapter();
        // Row 1, an unflagged talk, is reused for row 0 to check that the flag is shown again.
        View reused = talks.getView(1, null, health.listView);
        assertEquals(View.VISIBLE, talks.getView(0, reused, health.listView).findViewById(R.id2.item3).getVisibility());
        health.listView.performItemClick(null, 0, 0);
        HealthDetailActivity detail = next(health, HealthDetailActivity.class);
        assertEquals("春季如何预防流感", detail.titleView.getText().toString());
        // The detail screen loads the talk's page into its WebView.
        assertEquals("https://portal.hospital.example/health/talk12.htm", shadowOf(detail.webView).getLastLoadedUrl());

        // Only the class that the tools tile starts is checked.
        assertEquals(ToolListActivity.class.getName(),
                eliteTile(R.id.adapter_report_child_value_txt).getComponent().getClassName());
    }

    /**
     * Builds a fresh row for the position with no convertView, so clicks reach that row's own
     * buttons.
     */
    private static View row(RegisterEliteHistoryActivity history, int position) {
        return history.listView.getAdapter().getView(position, null, history.listView);
    }

    private static String status(RegisterEliteHistoryActivity history, int position) {
        // A visit's status is read from the row's item4 text.
        return text(row(history, position), R.id2.item4);
    }
}
