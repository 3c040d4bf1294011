/*
 * Runs the appointment-record and same-day-order screens against the test server that JobTest
 * provides. Two bookings are first made straight through call, and their slots are checked as
 * taken once. The UI then cancels each booking, and the test checks that the held Schedule objects
 * drop back to zero taken. call wraps each request with the current session, so login has to run
 * before any call.
 */
package com.lanrelor.changzheng.medicalrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.UserBookHistoryFragment;
import com.lanrelor.changzheng.user.UserRegisterDetailActivity;
import com.lanrelor.changzheng.user.UserRegisterHistoryActivity;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.BookingStore;
import zj.health.patient.AppContext;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * The Doctor tab's register button lists the user's appointments, whose detail cancels one
 * (it then shows as cancelled and its slot is free again); its order button lists the same-day
 * registrations, where one is cancelled the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest extends JobTest {

    @Test
    public void listAndCancelRecords() throws Exception {
        login(PHONE);
        // LocalDate.toString gives the ISO year-month-day form, which is passed as visit_date.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Asks the server for an SMS code first, because the appointment call below reads it back
        // from server.store.smsCodes; without this request the "valid" value would be null.
        call("api.cz.appointment.valid", "phone", PHONE);
        call("api.cz.appointment", "id", "1001", "visit_date", tomorrow, "clinic_label", "内科 张伟",
                "time_desc", BookingStore.PM, "name", NAME, "identity_id", ID_CARD, "phone_number", PHONE,
                "valid", server.store.smsCodes.get(PHONE));
        // RegistSure books a same-day registration, so its slot is looked up for today rather than
        // tomorrow.
        call("RegistSure", "clinicLabel", "外科 王强", "amOrPm", BookingStore.PM, "patName", NAME,
                "idCard", ID_CARD, "phone", PHONE, "patientId", CARD);
        // Both Schedule objects are kept and checked again after each cancel in the UI, so their
        // taken() counts follow the server's state over the test.
        BookingStore.Schedule appointed = server.store.booking.find("101", LocalDate.now().plusDays(1), BookingStore.PM);
        BookingStore.Schedule registered = server.store.booking.find("103", LocalDate.now(), BookingStore.PM);
        // Each booking takes exactly one place, which is the baseline for the later drop to 0.
        assertEquals(1, appointed.taken());
        assertEquals(1, registered.taken());

        NormalActivity main = start(NormalActivity.class);
        click(main, R.id.tab_doctor_ly);
        click(main, R.id.register);
        UserRegisterHistoryActivity appointments = next(main, UserRegisterHistoryActivity.class);
        final ListView list = ((UserBookHistoryFragment) appointments.getSupportFragmentManager()
                .findFragmentById(R.id.list_container)).getListView();
        // The history loads asynchronously; once this label shows, row 0 is the only appointment.
        waitForText(list, "内科 张伟");
        clickRow(list, 0);
        // Only the intent is captured, and the detail is started from it by hand so the same
        // intent can open the record a second time after the cancel.
        Intent detailIntent = nextIntent(appointments, UserRegisterDetailActivity.class);
        UserRegisterDetailActivity detail = start(UserRegisterDetailActivity.class, detailIntent);
        waitForText(screen(detail), "已预约");
        click(detail, R.id.submit);
        // The slot is checked only after the detail finishes, so the cancel has reached the server
        // by then.
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals(0, appointed.taken());
        // A fresh detail started from the same intent reloads the record, which now has the
        // cancelled status.
        detail = start(UserRegisterDetailActivity.class, detailIntent);
        waitForText(screen(detail), "已取消");

        click(main, R.id.order);
        OrderRecordsActivity orders = next(main, OrderRecordsActivity.class);
        final ListView orderList = (ListView) orders.findViewById(R.id.list_view);
        waitForText(orderList, "未支付");
        assertTrue(texts(orderList).contains("外科 王强"));
        clickRow(orderList, 0);
        // Tapping an order row opens a confirmation dialog, and its positive button cancels the
        // order.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForText(orderList, "已取消");
        assertEquals(0, registered.taken());
    }

    /** Sends an api as the logged-in app does. */
    private JSONObject call(String api, String... keyValues) throws Exception {
        JSONObject params = new JSONObject();
        // keyValues alternates keys and values; an odd count would throw at keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        JSONObject answer = server.answer(new JSONObject().put("api_name", api)
                .put("session_id", AppContext.session).put("params", params).toString());
        // A nonzero return_code fails the test, with the whole answer as the message; otherwise
        // only return_params is returned.
        assertEquals(answer.toString(), 0, answer.getInt("return_code"));
        return answer.getJSONObject("return_params");
    }
}
