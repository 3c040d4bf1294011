/*
 * Drives the card screens under Robolectric and checks each result both on screen and in the
 * server's card store. Setup creates and logs in an account, binds one stored card to it, opens
 * the card screen from the main activity's card entry, and waits until that card's holder is
 * listed, so every test starts from one row. Names are read from the list's adapter, and
 * namesAfterReturn reloads that list through the same controller. The captcha and SMS codes typed
 * into the forms are read from the store, so each form gets exactly the values the server issued
 * for it.
 */
package com.lanrelor.changzheng.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.MedicalCardManagementActivity;
import com.lanrelor.changzheng.medicalcard.PatientCodeActivity;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.user.AddTreatCardActivity;
import com.lanrelor.changzheng.user.OnlineAddCardActivity;
import com.lanrelor.changzheng.user.TreatNumHelpActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.Store;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * The card management screen from the Personal tab lists the account's cards and adds one; then
 * its other ways: creating a card online, a card's patient code and unbinding, and wrong codes.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest extends JobTest {

    private Store.Account account;
    /**
     * Kept as a controller rather than a bare activity so that namesAfterReturn can pause and
     * resume this same instance.
     */
    private ActivityController<MedicalCardManagementActivity> cards;

    @Before
    public void openCardScreen() throws Exception {
        account = account("13900000001", "secret1");
        loggedIn(account);
        // Binding card 00100002 before the screen opens gives the first load one row; the add
        // test's count of two and the refused-add test's count of one both rest on it.
        server.store.cards.bind(account, server.store.cards.cards.get("00100002"));
        NormalActivity main = start(NormalActivity.class, new Intent().putExtra("user", "1"));
        click(main, R.id.account_my_medical_card);
        // Built from the intent the main activity fired, so the screen receives whatever extras
        // the card entry put on it.
        cards = Robolectric.buildActivity(MedicalCardManagementActivity.class,
                nextIntent(main, MedicalCardManagementActivity.class)).setup();
        // The bound card's holder appearing is the sign that the first load has returned.
        waitUntil("cards", () -> names().contains("李四"));
    }

    private List<String> names() {
        ListAdapter adapter = cards.get().cardList.getAdapter();
        List<String> names = new ArrayList<String>();
        // The adapter null check makes an unloaded list read as empty instead of throwing, and the
        // callers' waits keep polling on that empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) names.add(((TreateCardModel) adapter.getItem(i)).name);
        return names;
    }

    /** The card list after coming back to it (it reloads on resume). */
    private List<String> namesAfterReturn(final String expected) throws Exception {
        // Pause and then resume on the same controller; the wait that follows polls until the
        // expected name is present, and then the list is read once more for the caller.
        cards.pause().resume();
        waitUntil("list with " + expected, () -> names().contains(expected));
        return names();
    }

    private View row(int position) {
        // A fresh row is built with no convertView, so the children clicked belong to that
        // position and not to a recycled row.
        return cards.get().cardList.getAdapter().getView(position, null, cards.get().cardList);
    }

    @Test
    public void addACardWithCaptchaAndSmsCode() throws Exception {
        click(cards.get(), R.id.add_card_button);
        final AddTreatCardActivity add = next(cards.get(), AddTreatCardActivity.class);
        // The form must have fetched its captcha before the store's last captcha code is read on
        // the line that types it.
        waitUntil("captcha", () -> add.captchaId != null);
        type(add, R.id2.tv_name, "张三");
        type(add, R.id2.card_edit, "00100001");
        type(add, R.id2.id_card_edit, "310104198001011239");
        type(add, R.id2.phone_edit, "13911110001");
        type(add, R.id.et_verify_code, server.store.cards.lastCaptchaCode);
        click(add, R.id2.send_code_button);
        // The SMS code is in the store only after the send request reaches the server, keyed by
        // the phone number typed above.
        waitUntil("sms", () -> server.store.smsCodes.containsKey("13911110001"));
        type(add, R.id2.code_edit, server.store.smsCodes.get("13911110001"));
        click(add, R.id2.add_button);
        // The add screen finishing is the sign that the bind went through.
        waitUntil("added", add::isFinishing);

        // Two rows: the card bound in setup plus the one just added.
        assertEquals(2, namesAfterReturn("张三").size());
    }

    @Test
    public void createACardOnlineAndItShows() throws Exception {
        click(cards.get(), R.id.online_add_card_button);
        final OnlineAddCardActivity online = next(cards.get(), OnlineAddCardActivity.class);
        waitUntil("captcha", () -> online.captchaId != null);
        type(online, R.id2.online_name_edit, "赵六");
        type(online, R.id.id_Card, "310101197506204569");
        type(online, R.id.addr, "上海市长征路1号");
        type(online, R.id2.online_phone_edit, "13911110004");
        type(online, R.id.confirm, server.store.cards.lastCaptchaCode);
        click(online, R.id.btnVailid);
        waitUntil("sms", () -> server.store.smsCodes.containsKey("13911110004"));
        type(online, R.id.vailid, server.store.smsCodes.get("13911110004"));
        click(online, R.id.btnAdd);
        waitUntil("created", online::isFinishing);

        namesAfterReturn("赵六");
        // Seeing the name in the list is not enough; the store must also hold a card under the
        // typed ID number.
        assertTrue(server.store.cards.byIdCard("310101197506204569") != null);
    }

    @Test
    public void aCardRowShowsItsPatientCodeAndUnbinds() throws Exception {
        // Row 0 is the card bound in setup, whose patient code is checked on the next screen.
        row(0).findViewById(R.id.view_patient_code).performClick();
        PatientCodeActivity code = next(cards.get(), PatientCodeActivity.class);
        assertEquals("MZ20150002", text(code, R.id.patient_code));
        // The help link lives on the card screen, so it is clicked there and not on the code
        // screen.
        click(cards.get(), R.id.help_msg);
        next(cards.get(), TreatNumHelpActivity.class);

        row(0).findViewById(R.id.unbind_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one pressed to go ahead with the unbind; the list wait and
        // the store check both confirm that it took effect.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("unbound", () -> !names().contains("李四"));
        assertTrue(server.store.cards.bindings(account).isEmpty());
    }

    @Test
    public void wrongCodesAreRefusedAndTheCaptchaRenews() throws Exception {
        // Started directly, without the card screen, because this test checks only the form's
        // refusals.
        AddTreatCardActivity add = start(AddTreatCardActivity.class);
        waitUntil("captcha", () -> add.captchaId != null);
        type(add, R.id2.phone_edit, "13911110001");
        // A wrong captcha must stop the SMS request before any code is sent.
        type(add, R.id.et_verify_code, "wrong");
        click(add, R.id2.send_code_button);
        waitForToast("图形验证码错误");

        // Tapping the captcha image fetches a new captcha; the wait polls until the store knows
        // the form's new id.
        click(add, R.id.iv_verify_code);
        waitUntil("new captcha", () -> server.store.cards.captchas.containsKey(add.captchaId));
        type(add, R.id.et_verify_code, server.store.cards.lastCaptchaCode);
        click(add, R.id2.send_code_button);
        // The SMS sent message shows that the renewed captcha was accepted.
        waitForToast(add.getString(R.string.user_sms_msg));
        type(add, R.id2.tv_name, "张三");
        type(add, R.id2.id_card_edit, "310104198001011239");
        type(add, R.id2.card_edit, "00100001");
        // The leading x makes the SMS code wrong while every other field stays valid, so the
        // refusal can only come from the code.
        type(add, R.id2.code_edit, "x" + server.store.smsCodes.get("13911110001"));
        click(add, R.id2.add_button);
        waitForToast("短信验证码错误");
        assertFalse(add.isFinishing());
        // Still only the setup card: the refused add bound nothing.
        assertEquals(1, server.store.cards.bindings(account).size());
    }
}
