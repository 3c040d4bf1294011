/*
 * Books twice on the registration form with different patients, then opens the frequent-patient
 * list from a third form and checks the list against both. form builds the model the form is
 * started with, a set clinic with a visit date some days ahead, and book fills the form, requests
 * the SMS code and submits. The list activity is started from the intent the form fired, and the
 * picked patient is handed back to the form through receiveResult with that same intent, which is
 * what fills the form's fields.
 */
package com.lanrelor.changzheng.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.RegisterInfoModel;
import com.lanrelor.changzheng.register.RegisterDetailActivity;
import com.lanrelor.changzheng.register.RegisterSubmitActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BookingStore;
import zj.health.patient.JobTest;

/**
 * Each appointment booked on the older form keeps its patient in the phone's frequent
 * patients; the form's "frequent patients" lists them, deletes one, and a picked one fills the
 * form.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest extends JobTest {

    @Test
    public void frequentPatientsAreKeptListedPickedAndDeleted() throws Exception {
        login(PHONE);
        // Each booking uses its own day and half-day with its own patient and phone.
        book(form(1, BookingStore.PM), NAME, ID_CARD, PHONE);
        book(form(2, BookingStore.AM), "李四", "310104198512122344", "13911110002");

        // A third form, on another slot, is the one that opens the list.
        RegisterSubmitActivity form = form(2, BookingStore.PM);
        click(form, R.id.register_people_history);
        Intent pick = nextIntent(form, PeopleListActivity.class);
        PeopleListActivity people = start(PeopleListActivity.class, pick);
        final ListView list = (ListView) people.findViewById(android.R.id.list);
        // Both booked patients are kept.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list), texts(list).contains(NAME) && texts(list).contains("李四"));

        // The test does not fix the row order, so it finds the row holding the second patient
        // before deleting it.
        int li = texts(list.getChildAt(0)).contains("李四") ? 0 : 1;
        click(list.getChildAt(li).findViewById(R.id.people_delete));
        // The delete takes effect in the list at once.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(list).contains(NAME) && !texts(list).contains("李四"));

        // Picking the one remaining row finishes the list with a result.
        clickRow(list, 0);
        assertTrue(people.isFinishing());
        // The list's result code and intent are passed back to the form under the same pick
        // intent.
        shadowOf(form).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals(NAME, text(form, R.id.register_submit_name));
        assertEquals(ID_CARD, text(form, R.id.register_submit_idcard));
        assertEquals(PHONE, text(form, R.id.register_submit_phone));
        // The patient id fills in along with the name, ID card and phone.
        assertEquals(PATIENT_ID, text(form, R.id.register_submit_patient_id));
    }

    /** The form as the doctor list opens it for Dr. Zhang's schedule days ahead. */
    private RegisterSubmitActivity form(int days, String amOrPm) {
        RegisterInfoModel model = new RegisterInfoModel();
        model.id = "1001";
        model.clinic_label = "内科 张伟";
        model.clinic_type = "专家门诊";
        // The visit date is the ISO form of today plus days, so day 1 is tomorrow.
        model.visit_date = LocalDate.now().plusDays(days).toString();
        model.time_desc = amOrPm;
        return start(RegisterSubmitActivity.class, new Intent().putExtra("model", model));
    }

    /** Books with the patient typed in and the SMS code sent to the phone. */
    private void book(RegisterSubmitActivity form, String name, String idCard, final String phone) throws Exception {
        type(form, R.id.register_submit_name, name);
        type(form, R.id.register_submit_idcard, idCard);
        type(form, R.id.register_submit_phone, phone);
        // Both bookings use the same patient id, and the picked patient is expected to refill it.
        type(form, R.id.register_submit_patient_id, PATIENT_ID);
        click(form, R.id.register_submit_v);
        // The wait is keyed by this booking's own phone, so an earlier booking's code cannot end
        // it.
        waitUntil("SMS code", () -> server.store.smsCodes.get(phone) != null);
        type(form, R.id.register_submit_valid, server.store.smsCodes.get(phone));
        click(form, R.id.submit);
        // The booking is done once the form starts its next activity, which must be the detail
        // screen.
        waitUntil("booked", () -> shadowOf(form).peekNextStartedActivity() != null);
        nextIntent(form, RegisterDetailActivity.class);
    }
}
