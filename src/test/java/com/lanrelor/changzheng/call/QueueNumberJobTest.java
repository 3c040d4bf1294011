/*
 * Checks the queue-number screens against the test server's clinic data after logging in before
 * each test. One test opens the queue list from a home entry and builds its rows straight from the
 * adapter, including a reused row. Another follows the registration notes to the number input and
 * its result list. The last starts the result list directly with an id the server does not know,
 * and presses query on the sequence screen with nothing typed.
 */
package com.lanrelor.changzheng.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.lanrelor.changzheng.sequence.SequenceActivity;
import com.lanrelor.changzheng.sequence.SequenceDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * Queue numbers: the home tile's queue of the logged-in patient, and a patient's numbers by
 * the number typed in from the registration notes.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueNumberJobTest extends JobTest {

    @Before
    public void logIn() {
        // Each test runs logged in with this phone.
        login("13900000011");
    }

    @Test
    public void homeTileListsThePatientsQueue() throws Exception {
        // The second ticket's clinic is set to nothing called before the home screen starts, so
        // its row hits the zero case.
        server.clinic.tickets.get(1).clinic.called = 0;
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_register_same_day_for_i);
        final SequenceDetailsActivity queue = next(home, SequenceDetailsActivity.class);
        waitUntil("queue", () -> queue.listView.getAdapter() != null);
        // The patient holds two tickets.
        assertEquals(2, queue.adapter.getCount());
        View row = queue.adapter.getView(0, null, queue.listView);
        // Row 0's texts are compared exactly as the adapter formats them.
        assertEquals("张三挂的", text(row, R.id.count));
        assertEquals("内科门诊", text(row, R.id.txt_name));
        assertEquals("12", text(row, R.id.queue_number));
        assertEquals("8", text(row, R.id.txt_status));
        // The CT queue has called no one yet: its row shows no number, and reused for the first
        // row it shows that row's number again.
        View zero = queue.adapter.getView(1, null, queue.listView);
        // With nothing called, the status view is hidden.
        assertEquals(View.INVISIBLE, zero.findViewById(R.id.txt_status).getVisibility());
        // The hidden row passed back as convertView for row 0 must come back visible, so the
        // adapter sets visibility both ways.
        assertEquals(View.VISIBLE, queue.adapter.getView(0, zero, queue.listView).findViewById(R.id.txt_status).getVisibility());
    }

    @Test
    public void typedPatientNumberShowsItsCallNumbers() throws Exception {
        RegisterNoteActivity note = start(RegisterNoteActivity.class);
        click(note, R.id.register_note_submit_2);
        CallNumberNewActivity input = next(note, CallNumberNewActivity.class);
        EditText number = (EditText) input.findViewById(R.id.report_input);
        View submit = input.findViewById(R.id.submit);
        // The input starts filled with the logged-in patient's id.
        assertEquals(PATIENT_ID, number.getText().toString());

        number.setText("");
        // The submit button follows the text: disabled while it is empty, enabled once a number is
        // typed.
        assertFalse(submit.isEnabled());
        number.setText("20150002");
        assertTrue(submit.isEnabled());
        click(submit);
        final CallNumberNewListActivity list = next(input, CallNumberNewListActivity.class);
        // The typed number is passed on unchanged as the patientId extra.
        assertEquals("20150002", list.getIntent().getStringExtra("patientId"));
        // The wait ends when the looked-up patient's name is shown, after which the header must be
        // visible.
        waitUntil("patient", () -> "李四".equals(list.patientName.getText().toString()));
        assertEquals(View.VISIBLE, list.patientLay.getVisibility());
        // The call list is a fragment held in list_container.
        CallNumberNewFragment fragment = (CallNumberNewFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.list_container);
        ListAdapter rows = fragment.getListView().getAdapter();
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, fragment.getListView());
        // The title is compared whole, including its two trailing spaces.
        assertEquals("您挂的外科门诊就诊号为:3号  ", text(row, R.id.register_note_title_1));
        assertEquals("当前外科门诊已就诊到3号。", text(row, R.id.register_note_title_3));
    }

    @Test
    public void unknownOrEmptyPatientNumberShowsTheCodesMessage() throws Exception {
        // An id for which the server has no patient.
        Intent intent = new Intent().putExtra("patientId", "99999999");
        // Setting the component makes the intent name this activity exactly, as if another screen
        // had sent it.
        intent.setClassName("com.lanrelor.changzheng", CallNumberNewListActivity.class.getName());
        final CallNumberNewListActivity list = start(CallNumberNewListActivity.class, intent);
        waitForToast("抱歉，未查询到该病人标识号的相关信息。");
        // After a failed lookup the patient header stays GONE.
        assertEquals(View.GONE, list.patientLay.getVisibility());

        SequenceActivity sequence = start(SequenceActivity.class);
        click(sequence, R.id.btn_query);
        assertEquals("请输入病人识别号", ShadowToast.getTextOfLatestToast());
        // With no id typed, only the toast shows and no activity is started.
        assertEquals(null, shadowOf(sequence).getNextStartedActivity());
    }
}
