/*
 * Each case feeds one bad input, waits for the exact toast, and then checks that nothing moved on:
 * no login, no finished screen, no stored order. The last case checks how the pending bills screen
 * sums item quantities and totals the bills it selects. Accounts, cards and the test server come
 * from the base class helpers.
 */
package com.lanrelor.changzheng.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.NoPayDetailsActivity;
import com.lanrelor.changzheng.department.PenddingPayActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.lanrelor.changzheng.user.UpdatePassActivity;
import com.lanrelor.changzheng.user.UpdateUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import zj.health.patient.AppContext;
import zj.health.patient.JobTest;

/**
 * The checks the account, card and fee screens make before or instead of a request, each with the
 * code's own message, and the count and total unpaid bills show.
 */
@RunWith(RobolectricTestRunner.class)
public class AcctRulesTest extends JobTest {

    @Test
    public void accountFormsCheckTheirInput() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Seven digits cannot match the 11-digit mobile pattern, which gives the phone-number
        // toast.
        type(login, R.id.user_name, "1380000");
        type(login, R.id.user_pass, "secret1");
        click(login, R.id.submit);
        waitForToast("请输入正确的手机号码");
        // The server's refusal shows its own message.
        Store.Account account = account("13800000001", "secret1");
        type(login, R.id.user_name, "13800000001");
        type(login, R.id.user_pass, "wrong11");
        click(login, R.id.submit);
        waitForToast("用户名或密码错误");
        assertFalse(AppContext.isLogin);

        loggedIn(account);
        UpdatePassActivity change = start(UpdatePassActivity.class);
        type(change, R.id.user_old_pass, "secret1");
        type(change, R.id.user_new_pass, "newpass1");
        // The new and confirmed passwords differ by one character, which is enough for the
        // mismatch toast.
        type(change, R.id.user_config_pass, "newpass2");
        click(change, R.id.submit);
        waitForToast("两次输入的密码不一致");

        UpdateUserInfoActivity profile = start(UpdateUserInfoActivity.class);
        type(profile, R.id.user_update_name, "张三");
        // This ID differs only in its last character from the one accepted in AccountJobsTest, so
        // the check-character test in ValidUtils.isValidIdCard rejects it and the screen stays
        // open.
        type(profile, R.id.user_update_idcard, "310104198001011238");
        click(profile, R.id.submit);
        waitForToast("请输入正确的身份证号码");
        assertFalse(profile.isFinishing());
    }

    @Test
    public void feesTakeNoMedicalInsuranceCardAndNoUnsubmittedBill() throws Exception {
        Store.Account account = account("13800000001", "secret1");
        loggedIn(account);
        // The bound card is the only one listed, so the wait for one row and the click on row 0
        // pick it, and the screen refuses it with the insurance-card toast.
        server.store.cards.bind(account, server.store.cards.cards.get("Y310000003"));
        final SelectMedicalCardActivity cards = start(SelectMedicalCardActivity.class,
                new Intent().putExtra("department", "102"));
        waitUntil("cards", () -> cards.cardList.getAdapter() != null && cards.cardList.getAdapter().getCount() == 1);
        cards.cardList.performItemClick(null, 0, 0);
        waitForToast("此功能暂不支持医保卡，请选择就诊卡进行操作");
        assertFalse(cards.isFinishing());

        // A bill not yet submitted (isSubmit 0) carries its own errorMsg. Pressing pay shows that
        // message, and the fee store gets no order.
        NoPayDetailsActivity details = start(NoPayDetailsActivity.class, new Intent()
                .putExtra("isSubmit", "0").putExtra("errorMsg", "该检查需到窗口预约后缴费").putExtra("fee", "280.00")
                .putExtra("billid", "B5003").putExtra("details", new java.util.ArrayList<Object>()));
        click(details, R.id.submit_btn);
        waitForToast("该检查需到窗口预约后缴费");
        assertTrue(server.store.fees.orders.isEmpty());
    }

    @Test
    public void anUnpaidBillCountsTheQuantitiesOfItsItems() throws Exception {
        Store.Account account = account("13800000001", "secret1");
        loggedIn(account);
        server.store.cards.bind(account, server.store.cards.cards.get(CARD));
        PenddingPayActivity pending = start(PenddingPayActivity.class, new Intent().putExtra("patientId", PATIENT_ID));
        // Waiting for three child rows makes sure the list is laid out before row views are read.
        waitUntil("bills", () -> pending.listView.getChildCount() == 3);
        // The prescription: 2 boxes and 1 box, also when its row is bound again.
        View row = pending.listView.getChildAt(0);
        assertEquals("3", text(row, R.id.pay_count));
        // Passing the same row back as convertView is the rebinding; a count that added up again
        // would read 6 instead of 3.
        assertEquals("3", text(pending.adapter.getView(0, row, pending.listView), R.id.pay_count));
        // Bound again, the bill is neither counted in the total nor chosen for payment twice.
        assertEquals("￥78.00", text(pending, R.id.money));
        // Two bills are selected for payment, and rebinding row 0 must not add its id a second
        // time.
        assertEquals(2, pending.adapter.selectedIds.size());
    }
}
