/*
 * Covers the newer booking screens reached from the main tab. One long test books a doctor from
 * the notes through to the success screen and checks the server store. Four shorter tests cover
 * narrower cases: the search box cleared while departments still load, typing before doctors
 * arrive, a recycled doctor row, and the confirmation surviving recreation. holdBack wraps a
 * server api so its answer waits on a latch, which lets a test act on a screen before its data
 * arrives.
 */
package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.lanrelor.changzheng.register.adapter.DocRegisterListAdapter;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.pelvofen.widget.LinearListView;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import apiserver.BookingStore;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * The newer screens: the home tab's register tile opens the notes (from the server), the
 * departments with their search, a department's doctors with their dates, the confirmation with a
 * card picked from the card list (OrderSure), and the appointment made, back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistersJobTest extends JobTest {

    @Test
    public void bookADoctorOnTheNewerScreens() throws Exception {
        // Binds the store's card CARD to the account that login returns, so the card list shown
        // later has exactly one entry.
        server.store.cards.bind(login(PHONE), server.store.cards.cards.get(CARD));
        NormalActivity main = start(NormalActivity.class);
        click(main, R.id.entry_register);
        RegisterNoteActivity note = next(main, RegisterNoteActivity.class);
        // The notes come from the server, so the wait is for their text to show.
        waitForText(note.firstContentView, "请在就诊当日携带身份证和就诊卡");
        click(note, R.id.register_note_submit_1);

        final RegisterDepartListsActivity departs = next(note, RegisterDepartListsActivity.class);
        final LinearListView departList = (LinearListView) departs.findViewById(R.id.list_department_list);
        waitForText(departList, "眼科");
        // A search finds the doctor and the department he sees patients in; clearing it shows all
        // departments again.
        EditText search = (EditText) departs.findViewById(R.id.register_search_edit);
        // Typing a single character starts a doctor search; the matches show in list_doctor_list
        // together with their speciality text.
        search.setText("张");
        final View found = departs.findViewById(R.id.list_doctor_list);
        waitUntil("search", () -> found.getVisibility() == View.VISIBLE && texts(found).contains("张伟"));
        assertTrue(texts(found).contains("擅长高血压"));
        // The delete button empties the box, and all four departments show again at once.
        click(departs, R.id.register_search_input_delete);
        assertEquals(4, departList.getChildCount());
        click(departList.getChildAt(0));

        RegisterDoctorActivity doctors = next(departs, RegisterDoctorActivity.class);
        final LinearListView doctorList = (LinearListView) doctors.findViewById(R.id.register_doctor_list);
        waitForText(doctorList, "李娜");
        View zhang = doctorList.getChildAt(0);
        assertTrue(texts(zhang).contains("张伟"));
        // Tapping the status button loads that doctor's dates into the list_schedules of this row,
        // 14 in all.
        click(zhang.findViewById(R.id.list_item_doc_status));
        final LinearListView dates = (LinearListView) zhang.findViewById(R.id.list_schedules);
        waitUntil("dates", () -> dates.getChildCount() == 14);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The first date is tomorrow, so today's slots are not offered here.
        assertTrue(texts(dates.getChildAt(0)).contains(tomorrow));
        click(dates.getChildAt(0));

        RegisterSubmitsActivity confirm = next(doctors, RegisterSubmitsActivity.class);
        String shown = texts(screen(confirm));
        // The confirmation shows the morning time range and the fee of the chosen schedule.
        assertTrue(shown, shown.contains("内科") && shown.contains("张伟") && shown.contains(tomorrow)
                && shown.contains("08:00-11:30上午") && shown.contains("20.00元"));

        // The patient comes from a card of the account's card list.
        click(confirm, R.id.history);
        // The card list is started from the captured intent, and its result is passed back by hand
        // through receiveResult so that confirm receives the picked card.
        Intent pick = nextIntent(confirm, SelectMedicalCardActivity.class);
        SelectMedicalCardActivity cards = start(SelectMedicalCardActivity.class, pick);
        final ListView cardList = cards.cardList;
        waitUntil("cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getCount() == 1);
        clickRow(cardList, 0);
        // Picking a row finishes the card list straight away.
        assertTrue(cards.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals(NAME, text(confirm, R.id.patient_name));
        assertEquals(CARD, text(confirm, R.id.patient_card));

        click(confirm, R.id.submit);
        // The success screen shows queue number 第1号, since this is the first booking of that slot.
        RegisterSuccessActivity success = waitForNext(confirm, RegisterSuccessActivity.class);
        shown = texts(screen(success));
        assertTrue(shown, shown.contains("预约成功!") && shown.contains("张伟") && shown.contains(NAME)
                && shown.contains(CARD) && shown.contains("第1号"));
        // The booked slot is doctor "101", tomorrow morning, now taken once.
        BookingStore.Schedule slot = server.store.booking.find("101", LocalDate.now().plusDays(1), BookingStore.AM);
        assertEquals(1, slot.taken());
        assertEquals(NAME, server.store.appointments.get(0).name);

        click(success, R.id.button_click);
        Intent home = nextIntent(success, NormalActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP is set, so returning to the main screen clears the booking
        // screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The stand-in answers the api only once held is counted down. */
    private void holdBack(String api, CountDownLatch held) {
        // The existing handler is captured before it is replaced, so the wrapper can hand the call
        // on to it.
        final ApiServer.Api load = server.api(api);
        server.add(api, call -> {
            try {
                // await gives up after 10 seconds and the handler answers anyway, so a latch never
                // counted down only delays the answer.
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, because the handler lambda cannot throw a
                // checked exception.
                throw new IllegalStateException(e);
            }
            return load.handle(call);
        });
    }

    @Test
    public void clearingTheSearchShowsAllDepartments() throws Exception {
        login(PHONE);
        // The department load is held back, so the box is cleared before it answers.
        final CountDownLatch held = new CountDownLatch(1);
        // holdBack must be set up before start, so the first department load is the one that
        // waits.
        holdBack("api.cz.dept.list", held);
        RegisterDepartListsActivity departs = start(RegisterDepartListsActivity.class);
        // Delete is clicked while the list is still empty; after the release the full list must
        // still appear.
        click(departs, R.id.register_search_input_delete);
        held.countDown();
        LinearListView departList = (LinearListView) departs.findViewById(R.id.list_department_list);
        waitForText(departList, "眼科");
        // A search answered after the box was emptied again.
        EditText search = (EditText) departs.findViewById(R.id.register_search_edit);
        // Typing and then clearing at once means the search answer comes back after the box is
        // already empty.
        search.setText("张");
        search.setText("");
        final View found = departs.findViewById(R.id.list_doctor_list);
        waitUntil("search", () -> found.getVisibility() == View.VISIBLE);
        click(departs, R.id.register_search_input_delete);
        // After the late search answer, clearing the box must still bring back all four
        // departments.
        assertEquals(4, departList.getChildCount());
    }

    @Test
    public void typingBeforeTheDoctorsComeShowsTheEmptyHint() throws Exception {
        login(PHONE);
        final CountDownLatch held = new CountDownLatch(1);
        holdBack("api.cz.doctor.list", held);
        RegisterDoctorActivity doctors = start(RegisterDoctorActivity.class,
                new Intent().putExtra("dept_code", "1001").putExtra("dept_name", "内科"));
        // Typed while the doctor load is held, so there is nothing yet to match and the empty hint
        // shows.
        type(doctors, R.id.register_search_edit, "李");
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.register_doctor_empty).getVisibility());
        held.countDown();
        // Once released, the doctors arrive and fill the list.
        waitForText(doctors.findViewById(R.id.register_doctor_list), "李娜");
    }

    @Test
    public void aDoctorRowBoundAgainShowsNoSchedulesUntilTapped() throws Exception {
        login(PHONE);
        RegisterDoctorActivity doctors = start(RegisterDoctorActivity.class,
                new Intent().putExtra("dept_code", "1001").putExtra("dept_name", "内科"));
        LinearListView doctorList = (LinearListView) doctors.findViewById(R.id.register_doctor_list);
        waitForText(doctorList, "李娜");
        DocRegisterListAdapter adapter = doctors.doctorListAdapter;
        // Inflates a fresh row with a null convertView; the same view is passed back below as
        // convertView to act as a recycled row.
        View row = adapter.getView(0, null, doctorList);
        View status = row.findViewById(R.id.list_item_doc_status);
        View schedules = row.findViewById(R.id.list_item_doc_schedule_container);
        final LinearListView dates = (LinearListView) row.findViewById(R.id.list_schedules);
        click(status);
        waitUntil("dates", () -> dates.getChildCount() == 14);
        // Rebinding the same position hides the schedules even though the dates were loaded;
        // tapping shows them again.
        adapter.getView(0, row, doctorList);
        assertEquals(View.GONE, schedules.getVisibility());
        click(status);
        assertEquals(View.VISIBLE, schedules.getVisibility());
        // The row's view taken for the next doctor.
        adapter.getView(1, row, doctorList);
        // Binding another doctor into the row also leaves its schedule area hidden.
        assertEquals(View.GONE, schedules.getVisibility());
    }

    @Test
    public void theConfirmationKeepsTheDoctorWhenRecreated() {
        login(PHONE);
        // An empty model is enough, since only the doctor and department extras are checked.
        RegisterSubmitInfoModel model = new RegisterSubmitInfoModel();
        ActivityController<RegisterSubmitsActivity> confirm = Robolectric.buildActivity(RegisterSubmitsActivity.class,
                new Intent().putExtra("doctor", "张伟").putExtra("dept_name", "内科").putExtra("doctor_id", "101")
                        .putExtra("model", model)).setup();
        // recreate rebuilds the activity from its saved state, and the doctor and department must
        // still show after it.
        confirm.recreate();
        String shown = texts(screen(confirm.get()));
        assertTrue(shown, shown.contains("内科") && shown.contains("张伟"));
        // Runs the controller through its remaining lifecycle steps.
        confirm.pause().stop().destroy();
    }
}
