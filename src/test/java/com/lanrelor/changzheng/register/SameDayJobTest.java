/*
 * Tests the same-day registration path. A full run goes from the main tab through today's
 * departments and doctors to the web cashier and a paid result. Shorter runs start at the doctor
 * list to cover an unpaid order cancelled on leaving, a recycled row bound to a stopped doctor,
 * and the older tree-style doctor list. confirm fills the confirmation and returns the cashier,
 * and payInCashier fakes the cashier page's call into the app and waits until PayTask records the
 * order info.
 */
package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.PayFailureActivity;
import com.lanrelor.changzheng.medicalcard.PaySuccessActivity;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.pelvofen.widget.LinearListView;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.BookingStore;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;

/**
 * The home tab's same-day tile opens the notes, today's departments, a department's doctors
 * with today's numbers, the confirmation (RegistSure), and the web cashier, where Alipay (set to
 * paid) leads to the success screen. Unpaid (the stand-in's answer), the failure screen shows and
 * leaving the cashier cancels the order.
 */
@RunWith(RobolectricTestRunner.class)
public class SameDayJobTest extends JobTest {

    @After
    public void unpaid() {
        // PayTask.nextResult is static and outlives a test, so it is reset to keep every test
        // starting unpaid.
        PayTask.nextResult = null;
    }

    @Test
    public void registerForTodayAndPay() throws Exception {
        login(PHONE);
        NormalActivity main = start(NormalActivity.class);
        click(main, R.id.entry_register_same_day);
        RegisterNoteActivity note = next(main, RegisterNoteActivity.class);
        // The notes screen is opened with the same-day notice type.
        assertEquals("当日挂号", note.noticeType);
        waitForText(note.firstContentView, "请在就诊当日携带身份证和就诊卡");
        click(note, R.id.register_note_submit_1);

        OrderDepartListsActivity departs = next(note, OrderDepartListsActivity.class);
        LinearListView departList = (LinearListView) departs.findViewById(R.id.list_department_list);
        waitForText(departList, "儿科");
        // The eye clinic has no numbers today.
        assertEquals(3, departList.getChildCount());
        assertTrue(texts(departList.getChildAt(1)).contains("外科"));
        click(departList.getChildAt(1));

        OrderDoctorActivity doctors = next(departs, OrderDoctorActivity.class);
        LinearListView doctorList = (LinearListView) doctors.findViewById(R.id2.order_list_view);
        waitForText(doctorList, "刘洋");
        // Each row carries its half-day in its label, and the first row is a morning slot.
        assertEquals(4, doctorList.getChildCount());
        assertTrue(texts(doctorList.getChildAt(0)).contains("王强(上午)"));

        WapLinkMainActivity1 cashier = confirm(doctors, doctorList.getChildAt(0));
        // The order is found through the cashier intent's "id" extra; creating it already takes
        // one place before any payment.
        BookingStore.Order order = server.store.booking.orders.get(cashier.getIntent().getStringExtra("id"));
        assertEquals("外科 王强", order.schedule.doctor.label());
        assertEquals(1, order.schedule.taken());
        // The result must be set before the cashier's call, because the pay call reads it.
        PayTask.nextResult = "resultStatus={9000};memo={};result={success=\"true\"}";
        payInCashier(cashier);
        waitForNext(cashier, PaySuccessActivity.class);
    }

    @Test
    public void unpaidOrderIsCancelledOnLeavingTheCashier() throws Exception {
        login(PHONE);
        OrderDoctorActivity doctors = start(OrderDoctorActivity.class,
                new Intent().putExtra("dept_code", "1002").putExtra("dept_name", "外科"));
        LinearListView doctorList = (LinearListView) doctors.findViewById(R.id2.order_list_view);
        waitForText(doctorList, "刘洋");
        WapLinkMainActivity1 cashier = confirm(doctors, doctorList.getChildAt(0));
        BookingStore.Order order = server.store.booking.orders.get(cashier.getIntent().getStringExtra("id"));
        payInCashier(cashier);
        waitForNext(cashier, PayFailureActivity.class);

        // onKeyDown is called directly with a back key, which raises the leave dialog; confirming
        // finishes the cashier.
        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(leave.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(cashier.isFinishing());
        // The cancel completes asynchronously, so the test waits on order.cancelled before
        // checking that the slot is free.
        waitUntil("order cancelled", () -> order.cancelled);
        assertEquals(0, order.schedule.taken());
    }

    @Test
    public void aRowReboundToAStoppedDoctorDoesNotOpenTheBooking() throws Exception {
        login(PHONE);
        OrderDoctorActivity doctors = start(OrderDoctorActivity.class,
                new Intent().putExtra("dept_code", "1002").putExtra("dept_name", "外科"));
        LinearListView doctorList = (LinearListView) doctors.findViewById(R.id2.order_list_view);
        waitForText(doctorList, "刘洋");
        // Scans from index 0 to the first item whose status is "2".
        int stopped = 0;
        while (!"2".equals(((ListItemRegisterDoctor) doctors.adapter.getItem(stopped)).status)) stopped++;
        // Row 0 (bookable) is recycled for Dr. Liu's stopped morning.
        View row = doctors.adapter.getView(0, null, doctorList);
        // Binds that item into the view first bound for row 0, so any tap handler set for the
        // bookable row has to be replaced.
        doctors.adapter.getView(stopped, row, doctorList);
        click(row.findViewById(R.id.list_item_doc_status));
        // A null result means the tap started no activity.
        assertNull(shadowOf(doctors).getNextStartedActivity());
    }

    @Test
    public void theOlderDoctorListShowsTheDepartmentsDoctors() throws Exception {
        login(PHONE);
        final OrderOutpatientListActivity doctors = start(OrderOutpatientListActivity.class,
                new Intent().putExtra("dept_code", "1002").putExtra("dept_name", "外科"));
        assertEquals("外科", text(doctors, R.id.header_title));
        // Four groups, the same number as rows in the newer list.
        waitUntil("doctors", () -> doctors.treeView.getExpandableListAdapter() != null
                && doctors.treeView.getExpandableListAdapter().getGroupCount() == 4);
    }

    /** Taps the doctor row's button, fills in the patient, confirms, and gets to the cashier. */
    private WapLinkMainActivity1 confirm(OrderDoctorActivity doctors, View row) throws Exception {
        click(row.findViewById(R.id.list_item_doc_status));
        Intent intent = nextIntent(doctors, RegisterSubmitsActivity.class);
        assertEquals("100", intent.getStringExtra("order"));
        RegisterSubmitsActivity confirm = start(RegisterSubmitsActivity.class, intent);
        // The confirmation screen shared with the newer booking screens shows this title here, and
        // every patient field is typed by hand.
        assertTrue(texts(screen(confirm)).contains("挂号信息确认"));
        type(confirm, R.id.patient_name, NAME);
        type(confirm, R.id.patient_phone, PHONE);
        type(confirm, R.id.idcard, ID_CARD);
        type(confirm, R.id.patient_card, CARD);
        // Submit is checked to be enabled once all four fields are filled.
        assertTrue(confirm.findViewById(R.id.submit).isEnabled());
        click(confirm, R.id.submit);
        WapLinkMainActivity1 cashier = waitForNext(confirm, WapLinkMainActivity1.class);
        // The cashier url carries an out_trade_no parameter.
        assertTrue(cashier.getIntent().getStringExtra("url").contains("out_trade_no="));
        return cashier;
    }

    /** What the cashier page does when Alipay is chosen: it calls the app through a rubik-x link. */
    private void payInCashier(WapLinkMainActivity1 cashier) throws Exception {
        WebView page = (WebView) cashier.findViewById(R.id.approve_wv);
        // The call names a method, a callback and a sign; the sign string is what PayTask is
        // expected to receive.
        JSONObject call = new JSONObject()
                .put("method", "PluginAliPayArrayArgu")
                .put("callback", "payDone")
                .put("params", new JSONObject().put("sign", "out_trade_no=GH1"));
        // The JSON is URL-encoded after the rubik-x scheme and fed straight to the WebViewClient,
        // as a page navigation would trigger it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "rubik-x:" + URLEncoder.encode(call.toString(), "UTF-8"));
        // lastOrderInfo is set once the pay call runs; clearing it afterwards keeps the next wait
        // from passing at once.
        waitUntil("Alipay", () -> PayTask.lastOrderInfo != null);
        assertEquals("out_trade_no=GH1", PayTask.lastOrderInfo);
        PayTask.lastOrderInfo = null;
    }
}
