package com.lanrelor.changzheng.call;

import static com.lanrelor.changzheng.QueueJobs.login;
import static com.lanrelor.changzheng.QueueJobs.startServer;
import static com.lanrelor.changzheng.QueueJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.lanrelor.changzheng.sequence.SequenceActivity;
import com.lanrelor.changzheng.sequence.SequenceDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import zj.health.patient.activitys.NormalActivity;

/**
 * J11 queue numbers: the home tile's queue of the logged-in patient, and a patient's numbers by
 * the number typed in from the registration notes.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueNumberJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13900000011", "20150001", "张三");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTileListsThePatientsQueue() {
        NormalActivity home = Robolectric.buildActivity(NormalActivity.class).setup().get();
        home.findViewById(R.id.entry_register_same_day_for_i).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SequenceDetailsActivity.class.getName(), next.getComponent().getClassName());

        final SequenceDetailsActivity queue = Robolectric.buildActivity(SequenceDetailsActivity.class, next).setup().get();
        waitFor(() -> queue.listView.getAdapter() != null);
        assertEquals(2, queue.adapter.getCount());
        View row = queue.adapter.getView(0, null, queue.listView);
        assertEquals("张三挂的", text(row, R.id.count));
        assertEquals("内科门诊", text(row, R.id.txt_name));
        assertEquals("12", text(row, R.id.queue_number));
        assertEquals("8", text(row, R.id.txt_status));
    }

    @Test
    public void typedPatientNumberShowsItsCallNumbers() {
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class).setup().get();
        note.findViewById(R.id.register_note_submit_2).performClick();
        Intent next = shadowOf(note).getNextStartedActivity();
        CallNumberNewActivity input = Robolectric.buildActivity(CallNumberNewActivity.class, next).setup().get();
        EditText number = (EditText) input.findViewById(R.id.report_input);
        View submit = input.findViewById(R.id.submit);
        assertEquals("20150001", number.getText().toString());

        number.setText("");
        assertFalse(submit.isEnabled());
        number.setText("20150002");
        assertTrue(submit.isEnabled());
        submit.performClick();
        next = shadowOf(input).getNextStartedActivity();
        assertEquals("20150002", next.getStringExtra("patientId"));

        final CallNumberNewListActivity list = Robolectric.buildActivity(CallNumberNewListActivity.class, next).setup().get();
        waitFor(() -> "李四".equals(list.patientName.getText().toString()));
        assertEquals(View.VISIBLE, list.patientLay.getVisibility());
        CallNumberNewFragment fragment = (CallNumberNewFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.list_container);
        ListAdapter rows = fragment.getListView().getAdapter();
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, fragment.getListView());
        assertEquals("您挂的外科门诊就诊号为:3号  ", text(row, R.id.register_note_title_1));
        assertEquals("当前外科门诊已就诊到3号。", text(row, R.id.register_note_title_3));
    }

    @Test
    public void unknownOrEmptyPatientNumberShowsTheCodesMessage() {
        Intent intent = new Intent().putExtra("patientId", "99999999");
        intent.setClassName("com.lanrelor.changzheng", CallNumberNewListActivity.class.getName());
        final CallNumberNewListActivity list = Robolectric.buildActivity(CallNumberNewListActivity.class, intent).setup().get();
        waitFor(() -> "抱歉，未查询到该病人标识号的相关信息。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, list.patientLay.getVisibility());

        SequenceActivity sequence = Robolectric.buildActivity(SequenceActivity.class).setup().get();
        sequence.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入病人识别号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sequence).getNextStartedActivity());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
