package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.pelvofen.widget.treeview.TreeView;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.BookingStore;
import zj.health.patient.activitys.HomeActivity;

/**
 * J8, the older screens: the home screen's register tile, the notes, a department, a doctor's
 * dates, the booking form with its SMS code, and the booking's details. A full slot and a wrong
 * code are refused with the server's message; the booking takes a slot.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends BookingJobs {

    @Test
    public void bookADoctorOnTheOlderScreens() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.home_item_2);
        RegisterNoteActivity note = next(home, RegisterNoteActivity.class);
        click(note, R.id.register_note_submit_1);

        RegisterDepartListActivity departs = next(note, RegisterDepartListActivity.class);
        final ListView departList = ((DepartListFragment) departs.getSupportFragmentManager()
                .findFragmentById(R.id.list_container)).getListView();
        waitUntil("departments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return departList.getAdapter() != null && departList.getAdapter().getCount() == 4;
            }
        });
        int internal = -1;
        for (int i = 0; i < departList.getAdapter().getCount(); i++) {
            if ("内科".equals(((ListItemRegisterDepartModel) departList.getAdapter().getItem(i)).dept_name)) internal = i;
        }
        clickRow(departList, internal);

        RegisterOutpatientListActivity doctors = next(departs, RegisterOutpatientListActivity.class);
        final TreeView tree = (TreeView) doctors.findViewById(R.id.tree_view);
        waitUntil("doctors", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2;
            }
        });
        int li = 0;
        while (!"李娜".equals(((ListItemRegisterDoctor) tree.getExpandableListAdapter().getGroup(li)).doctor_name)) li++;
        final int group = li;
        tree.onGroupClick(tree, null, group, group);
        waitUntil("dates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tree.getExpandableListAdapter().getChildrenCount(group) == 15;
            }
        });

        // Tomorrow morning is full: the server refuses it with its message.
        doctors.onChildClick(tree, null, group, 1, 1);
        RegisterSubmitActivity form = next(doctors, RegisterSubmitActivity.class);
        assertTrue(BookingJobs.texts(screen(form)).contains("内科 李娜"));
        fillCode(form, false);
        click(form, R.id.submit);
        waitForToast("该时段号源已满，请选择其他时段");

        // Tomorrow afternoon: a wrong code is refused, the right one books.
        doctors.onChildClick(tree, null, group, 2, 2);
        form = next(doctors, RegisterSubmitActivity.class);
        String code = fillCode(form, true);
        click(form, R.id.submit);
        waitForToast("验证码错误");
        ((EditText) form.findViewById(R.id.register_submit_valid)).setText(code);
        click(form, R.id.submit);
        RegisterDetailActivity detail = waitForNext(form, RegisterDetailActivity.class);
        String shown = BookingJobs.texts(screen(detail));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertTrue(shown, shown.contains("内科 李娜") && shown.contains(tomorrow + "下午") && shown.contains(NAME));

        BookingStore.Schedule slot = server.store.booking.find("102", LocalDate.now().plusDays(1), BookingStore.PM);
        assertEquals(1, slot.taken());
        assertEquals(1, server.store.appointments.size());
        assertEquals(slot.doctor.label(), server.store.appointments.get(0).clinicLabel);
    }

    /** Asks for the SMS code and types it (or a wrong one) with the card number. */
    private String fillCode(final RegisterSubmitActivity form, boolean wrong) throws Exception {
        server.store.smsCodes.remove(PHONE);
        assertEquals(PHONE, ((EditText) form.findViewById(R.id.register_submit_phone)).getText().toString());
        click(form, R.id.register_submit_v);
        waitUntil("SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.store.smsCodes.get(PHONE) != null;
            }
        });
        String code = server.store.smsCodes.get(PHONE);
        String typed = wrong ? (code.charAt(0) == '9' ? "0" : "9") + code.substring(1) : code;
        ((EditText) form.findViewById(R.id.register_submit_valid)).setText(typed);
        ((EditText) form.findViewById(R.id.register_submit_patient_id)).setText("20150001");
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        return code;
    }

    private static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static <T extends android.app.Activity> T waitForNext(final android.app.Activity from, Class<T> cls) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0]);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, started[0]).setup().get();
    }
}
