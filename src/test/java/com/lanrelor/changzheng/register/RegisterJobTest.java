/*
 * Walks the booking path from HomeActivity through the notes, the department list, an expandable
 * doctor tree and the submit form. It ends by checking the server store for one appointment and
 * one taken slot. Each screen is reached from the previous click through next, and each list is
 * awaited because it fills asynchronously.
 */
package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.pelvofen.widget.treeview.TreeView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BookingStore;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.HomeActivity;

/**
 * The older screens: the home screen's register tile, the notes, a department, a doctor's
 * dates, the booking form with its SMS code, and the booking's details; the booking takes a slot.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends JobTest {

    @Test
    public void bookADoctorOnTheOlderScreens() throws Exception {
        login(PHONE);
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.home_item_2);
        RegisterNoteActivity note = next(home, RegisterNoteActivity.class);
        click(note, R.id.register_note_submit_1);

        RegisterDepartListActivity departs = next(note, RegisterDepartListActivity.class);
        final ListView departList = ((DepartListFragment) departs.getSupportFragmentManager()
                .findFragmentById(R.id.list_container)).getListView();
        // The wait is for all four departments, so the index search below sees every row.
        waitUntil("departments", () -> departList.getAdapter() != null && departList.getAdapter().getCount() == 4);
        // Holds the last row whose dept_name matches.
        int internal = -1;
        for (int i = 0; i < departList.getAdapter().getCount(); i++) {
            if ("内科".equals(((ListItemRegisterDepartModel) departList.getAdapter().getItem(i)).dept_name)) internal = i;
        }
        clickRow(departList, internal);

        RegisterOutpatientListActivity doctors = next(departs, RegisterOutpatientListActivity.class);
        final TreeView tree = (TreeView) doctors.findViewById(R.id.tree_view);
        waitUntil("doctors", () -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);
        int li = 0;
        while (!"李娜".equals(((ListItemRegisterDoctor) tree.getExpandableListAdapter().getGroup(li)).doctor_name)) li++;
        final int group = li;
        // Calls the tree's group click directly, with group passed as both position and id;
        // expanding the group loads the doctor's dates, 15 children here.
        tree.onGroupClick(tree, null, group, group);
        waitUntil("dates", () -> tree.getExpandableListAdapter().getChildrenCount(group) == 15);

        // Tomorrow afternoon, with the SMS code sent to the phone and the patient's number.
        doctors.onChildClick(tree, null, group, 2, 2);
        RegisterSubmitActivity form = next(doctors, RegisterSubmitActivity.class);
        assertTrue(texts(screen(form)).contains("内科 李娜"));
        assertEquals(PHONE, text(form, R.id.register_submit_phone));
        // register_submit_v asks for the SMS code, which is read back from the server store once
        // it appears.
        click(form, R.id.register_submit_v);
        waitUntil("SMS code", () -> server.store.smsCodes.get(PHONE) != null);
        type(form, R.id.register_submit_valid, server.store.smsCodes.get(PHONE));
        type(form, R.id.register_submit_patient_id, PATIENT_ID);
        // Submit is checked to be enabled once both the code and the patient id are typed.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        click(form, R.id.submit);
        // waitForNext is used because the submit answer arrives asynchronously.
        RegisterDetailActivity detail = waitForNext(form, RegisterDetailActivity.class);
        String shown = texts(screen(detail));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The detail shows the ISO date joined directly to the afternoon text, so the two are
        // matched as one string.
        assertTrue(shown, shown.contains("内科 李娜") && shown.contains(tomorrow + "下午") && shown.contains(NAME));

        // The booked slot is doctor "102", tomorrow afternoon; the single stored appointment
        // carries that doctor's label as its clinicLabel.
        BookingStore.Schedule slot = server.store.booking.find("102", LocalDate.now().plusDays(1), BookingStore.PM);
        assertEquals(1, slot.taken());
        assertEquals(1, server.store.appointments.size());
        assertEquals(slot.doctor.label(), server.store.appointments.get(0).clinicLabel);
    }
}
