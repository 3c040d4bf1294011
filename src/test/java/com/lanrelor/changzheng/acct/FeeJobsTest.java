/*
 * Pays fee bills end to end: a card is picked from the Doctor tab, bills are paid through the
 * pending-pay screen and the cashier web screen, and then the paid tab and its date filter are
 * checked. Setup leaves the test holding the pay record activity opened for the one bound card.
 * The record screen's two pages are ViewPager fragments, found by the tag format
 * FragmentPagerAdapter gives them, and listed reads their list adapters. The fee store's single
 * order links the cashier URL to marking the bills paid.
 */
package com.lanrelor.changzheng.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.DepartmentPayRecordActivity;
import com.lanrelor.changzheng.department.PenddingPayActivity;
import com.lanrelor.changzheng.department.model.PayListModel;
import com.lanrelor.changzheng.medicalcard.PaySuccessActivity;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.FeeStore;
import apiserver.Store;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;
import zj.health.patient.activitys.waplinkpay.WebViewUtils;

/**
 * From the Doctor tab a card is picked; its unpaid bills are paid through the cashier and the
 * pay stand-in, and they then list among the paid ones, within the dates picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeJobsTest extends JobTest {

    /**
     * The pay record screen opened in setup; both tab helpers read its fragments.
     */
    private DepartmentPayRecordActivity record;

    @Before
    public void pickTheCard() throws Exception {
        Store.Account account = account("13900000002", "secret2");
        loggedIn(account);
        // Only card 00100001 is bound, so the picker's list is expected to hold exactly one row.
        server.store.cards.bind(account, server.store.cards.cards.get("00100001"));
        NormalActivity main = start(NormalActivity.class);
        click(main, R.id.tab_doctor_ly);
        click(main, R.id.choose);
        Intent pick = nextIntent(main, SelectMedicalCardActivity.class);
        // The choose button passes department 102 to the card picker; the same intent is then used
        // to start the picker.
        assertEquals("102", pick.getStringExtra("department"));
        final SelectMedicalCardActivity cards = start(SelectMedicalCardActivity.class, pick);
        // Both checks are needed: the adapter is set once the cards load, and a count of one means
        // only the bound card.
        waitUntil("cards", () -> cards.cardList.getAdapter() != null && cards.cardList.getAdapter().getCount() == 1);
        // A click with no view at row 0 is enough to run the list's item click and open the record
        // screen.
        cards.cardList.performItemClick(null, 0, 0);
        record = next(cards, DepartmentPayRecordActivity.class);
    }

    private Fragment tab(int position) {
        int pager = R.id2.pager;
        // A tag reads android:switcher:<pager id>:<position>, so position 1 names the paid page;
        // it is null until the pager has built that page, and the callers then dereference it.
        return record.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    private List<String> listed(int position) {
        ListView list = (ListView) tab(position).getView().findViewById(R.id2.list_view);
        List<String> names = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PayListModel bill = (PayListModel) list.getAdapter().getItem(i);
            // The unpaid tab is read by bill name and the paid tab by bill id, so each check
            // compares the field that tab shows.
            names.add(position == 0 ? bill.billName : bill.billId);
        }
        return names;
    }

    @Test
    public void paidBillsMoveToThePaidTabWithinTheDatesPicked() throws Exception {
        // Three unpaid bills are stored for this card.
        waitUntil("unpaid bills", () -> listed(0).size() == 3);
        // The unpaid tab asks only for the card picked: no refusal of a request without one.
        assertFalse(ShadowToast.showedToast("就诊卡未绑定"));
        tab(0).getView().findViewById(R.id2.submit_button).performClick();
        final PenddingPayActivity pending = next(record, PenddingPayActivity.class);
        // The total is matched as the exact display string, with the yuan sign and two decimals.
        waitUntil("total", () -> "￥78.00".equals(text(pending, R.id.money)));
        click(pending, R.id.submit_btn);
        WapLinkMainActivity1 cashier = waitForNext(pending, WapLinkMainActivity1.class);
        // The first order in the fee store is taken as the one this payment just created.
        FeeStore.Order order = server.store.fees.orders.values().iterator().next();
        // The cashier URL must end with that order's trade number, which ties the web page to this
        // order.
        assertTrue(cashier.getIntent().getStringExtra("url").endsWith("out_trade_no=" + order.outTradeNo));

        // The cashier page asks the app to pay with Alipay (PayTask, a stand-in, set to paid).
        PayTask.nextResult = "resultStatus={9000};memo={};result={success=\"true\"}";
        // Builds the call the cashier page sends, a method name, a callback and params, then
        // URL-encodes it behind the rubik-x scheme and hands it to the URL handler with no
        // WebView.
        JSONObject call = new JSONObject().put("method", "PluginAliPayArrayArgu").put("callback", "paid")
                .put("params", new JSONObject().put("sign", "order"));
        WebViewUtils.handleUrl(null, "rubik-x:" + URLEncoder.encode(call.toString(), "UTF-8"), cashier,
                WapLinkMainActivity1.getJsUtils());
        // A started activity is the sign that the pay result was handled, and the next line checks
        // that it is the success screen.
        waitUntil("paid", () -> shadowOf(cashier).peekNextStartedActivity() != null);
        nextIntent(cashier, PaySuccessActivity.class);
        // The store is told directly that the order is paid, so the paid tab's next load can list
        // its bills.
        server.store.fees.paid(order.outTradeNo);

        ViewPager pager = (ViewPager) record.findViewById(R.id2.pager);
        pager.setCurrentItem(1);
        // Idling lets the pager build page 1's fragment before tab(1) is read.
        idle();
        // Two bills are now paid, which leaves one unpaid.
        waitUntil("paid bills", () -> listed(1).size() == 2);
        pager.setCurrentItem(0);
        waitUntil("unpaid bills", () -> listed(0).size() == 1);
        assertEquals("胸部CT", listed(0).get(0));

        // Dates before today list nothing.
        pager.setCurrentItem(1);
        // The paid page is shown again and idled before its date text is clicked.
        idle();
        tab(1).getView().findViewById(R.id2.date_text).performClick();
        idle();
        View dialog = tab(1).getFragmentManager().findFragmentByTag("DatePickerDialogFragment").getView();
        Calendar end = Calendar.getInstance();
        // The end date is set to yesterday; the bills were paid today, so nothing falls inside the
        // range.
        end.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) dialog.findViewById(R.id2.end_picker)).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        // The negative button is the one that applies the picked dates here.
        dialog.findViewById(R.id2.negative_button).performClick();
        View empty = tab(1).getView().findViewById(R.id2.empty_view);
        waitUntil("nothing paid then", () -> empty.getVisibility() == View.VISIBLE);
        // The pattern yyyy-M-d leaves month and day unpadded, so a single-digit month shows as one
        // digit in the date text.
        assertTrue(text(tab(1).getView(), R.id2.date_text)
                .endsWith(new SimpleDateFormat("yyyy-M-d").format(end.getTime())));
    }
}
