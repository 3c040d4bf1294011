package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.PayFailureActivity;
import com.lanrelor.changzheng.medicalcard.PaySuccessActivity;
import com.pelvofen.widget.LinearListView;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.BookingStore;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;

/**
 * J9: the home tab's same-day tile opens the notes, today's departments, a department's doctors
 * with today's numbers, the confirmation (RegistSure), and the web cashier. Alipay's stand-in
 * answers unpaid, so the failure screen shows, and leaving the cashier cancels the order; set to
 * paid, the success screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SameDayJobTest extends BookingJobs {

    @After
    public void unpaid() {
        PayTask.nextResult = null;
    }

    @Test
    public void registerForTodayAndPay() throws Exception {
        login();
        NormalActivity main = start(NormalActivity.class, new Intent());
        click(main, R.id.entry_register_same_day);
        RegisterNoteActivity note = next(main, RegisterNoteActivity.class);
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
        assertEquals(4, doctorList.getChildCount());
        assertTrue(texts(doctorList.getChildAt(0)).contains("王强(上午)"));

        // Unpaid: the cashier's Alipay call answers not paid, and leaving cancels the order.
        WapLinkMainActivity1 cashier = confirm(doctors, doctorList.getChildAt(0));
        BookingStore.Order order = server.store.booking.orders.get(cashier.getIntent().getStringExtra("id"));
        assertEquals("外科 王强", order.schedule.doctor.label());
        assertEquals(1, order.schedule.taken());
        payInCashier(cashier);
        RegisterJobTest.waitForNext(cashier, PayFailureActivity.class);
        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(leave.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(cashier.isFinishing());
        final BookingStore.Order cancelled = order;
        waitUntil("order cancelled", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancelled.cancelled;
            }
        });
        assertEquals(0, order.schedule.taken());

        // Paid: the success screen.
        PayTask.nextResult = "resultStatus={9000};memo={};result={success=\"true\"}";
        cashier = confirm(doctors, doctorList.getChildAt(1));
        payInCashier(cashier);
        RegisterJobTest.waitForNext(cashier, PaySuccessActivity.class);
    }

    /** Taps the doctor row's button, fills in the patient, confirms, and gets to the cashier. */
    private WapLinkMainActivity1 confirm(OrderDoctorActivity doctors, View row) throws Exception {
        click(row.findViewById(R.id.list_item_doc_status));
        Intent intent = nextIntent(doctors, RegisterSubmitsActivity.class);
        assertEquals("100", intent.getStringExtra("order"));
        RegisterSubmitsActivity confirm = start(RegisterSubmitsActivity.class, intent);
        assertTrue(texts(screen(confirm)).contains("挂号信息确认"));
        ((EditText) confirm.findViewById(R.id.patient_name)).setText(NAME);
        ((EditText) confirm.findViewById(R.id.patient_phone)).setText(PHONE);
        ((EditText) confirm.findViewById(R.id.idcard)).setText(ID_CARD);
        ((EditText) confirm.findViewById(R.id.patient_card)).setText(CARD);
        assertTrue(confirm.findViewById(R.id.submit).isEnabled());
        click(confirm, R.id.submit);
        WapLinkMainActivity1 cashier = RegisterJobTest.waitForNext(confirm, WapLinkMainActivity1.class);
        assertTrue(cashier.getIntent().getStringExtra("url").contains("out_trade_no="));
        return cashier;
    }

    /** What the cashier page does when Alipay is chosen: it calls the app through a rubik-x link. */
    private static void payInCashier(WapLinkMainActivity1 cashier) throws Exception {
        WebView page = (WebView) cashier.findViewById(R.id.approve_wv);
        JSONObject call = new JSONObject()
                .put("method", "PluginAliPayArrayArgu")
                .put("callback", "payDone")
                .put("params", new JSONObject().put("sign", "out_trade_no=GH1"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "rubik-x:" + URLEncoder.encode(call.toString(), "UTF-8"));
        final String[] sent = new String[1];
        waitUntil("Alipay", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                sent[0] = PayTask.lastOrderInfo;
                return sent[0] != null;
            }
        });
        assertEquals("out_trade_no=GH1", sent[0]);
        PayTask.lastOrderInfo = null;
    }
}
