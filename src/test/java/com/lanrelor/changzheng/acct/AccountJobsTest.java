/*
 * Robolectric tests that drive the account screens through their widgets against the test server.
 * Each test then checks the state left behind: the AppContext login flag and session, encrypted
 * values in AppConfig, records in server.store and the local people book. Each test creates its
 * account through the base class helpers and starts the screen the user would start. It waits for
 * every asynchronous answer with waitUntil or waitForToast before asserting.
 */
package com.lanrelor.changzheng.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.history.PeopleHelper;
import com.lanrelor.changzheng.history.PeopleItem;
import com.lanrelor.changzheng.user.BecomeJYActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.UpdatePassActivity;
import com.lanrelor.changzheng.user.UpdateUserInfoActivity;
import com.lanrelor.changzheng.user.UserRegisterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;
import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.fragment.EliteFragment;
import zj.health.patient.uitls.AesUtils;

/**
 * Logging in, registering, a forgotten or changed password, the profile, logging
 * out and applying to be an elite user, each from the screen the user starts it on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTest {

    /**
     * Read directly by the tests to check the encrypted values and flags that the screens store.
     */
    private final AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());

    /** Logs in through LoginActivity; true when it finished (logged in). */
    private boolean logsIn(String phone, String pass) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, phone);
        type(login, R.id.user_pass, pass);
        // The toast count is taken before the click, so a toast from an earlier login cannot end
        // the wait. A refused login shows a new toast and leaves the screen open, which gives
        // false.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.submit);
        waitUntil("login answer", () -> login.isFinishing()
                || ShadowToast.shownToastCount() > toasts);
        return login.isFinishing();
    }

    /**
     * Opens the main screen with the user extra set to 1, the same extra the logout test sees the
     * screen restarted with.
     */
    private NormalActivity personalTab() {
        return start(NormalActivity.class, new Intent().putExtra("user", "1"));
    }

    @Test
    public void loginKeepsSessionUserAndRememberedPassword() throws Exception {
        Store.Account account = account("13800000001", "secret1");
        // Name and ID card are set on the server's account, so the test can check that the login
        // answer carries them into AppConfig, stored encrypted under real_name and id_card.
        account.name = "张三";
        account.idCard = "310104198001011239";
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, "13800000001");
        type(login, R.id.user_pass, "secret1");
        // Ticks auto login, which the second half of this test relies on.
        click(login, R.id.user_auto_login);
        click(login, R.id.submit);
        waitUntil("login", login::isFinishing);

        assertTrue(AppContext.isLogin);
        // The session token that AppContext received must map to this same account in the server's
        // session store.
        assertEquals(account, server.store.sessions.get(AppContext.session));
        assertEquals("张三", config.getDecrypt("real_name"));
        assertEquals("310104198001011239", config.getDecrypt("id_card"));

        // Auto login: the next login screen logs in by itself with the remembered password.
        AppContext.isLogin = false;
        LoginActivity again = start(LoginActivity.class);
        // The remembered password is already filled in before the automatic login finishes.
        assertEquals("secret1", text(again, R.id.user_pass));
        waitUntil("auto login", again::isFinishing);
        assertTrue(AppContext.isLogin);
    }

    @Test
    public void loginWithRememberingUntickedForgetsThePassword() throws Exception {
        account("13800000001", "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, "13800000001");
        type(login, R.id.user_pass, "secret1");
        // The remember box is clicked once here and once on the next screen. The password is still
        // shown after the first login and is gone after the second, as the empty field of the
        // third screen shows.
        click(login, R.id.user_rember_psw);
        click(login, R.id.submit);
        waitUntil("login", login::isFinishing);

        LoginActivity again = start(LoginActivity.class);
        assertEquals("secret1", text(again, R.id.user_pass));
        click(again, R.id.user_rember_psw);
        click(again, R.id.submit);
        waitUntil("login", again::isFinishing);
        assertEquals("", text(start(LoginActivity.class), R.id.user_pass));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        UserRegisterActivity register = start(UserRegisterActivity.class);
        type(register, R.id.user_phone, "13800000002");
        click(register, R.id.user_config_num);
        // The code is read from the server's store, and the wait guarantees it exists before it is
        // typed.
        waitUntil("sms code", () -> server.store.smsCodes.containsKey("13800000002"));
        Button code = (Button) register.findViewById(R.id.user_config_num);
        // Two seconds on the main looper let the resend countdown run, so the button is disabled
        // and shows the remaining seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后重新获取"));

        type(register, R.id.user_ver, server.store.smsCodes.get("13800000002"));
        type(register, R.id.user_pass, "secret2");
        type(register, R.id.user_config_pass, "secret2");
        click(register, R.id.submit);
        // Registration ends by starting the login screen with the phone as an extra.
        waitUntil("registered", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("13800000002", nextIntent(register, LoginActivity.class).getStringExtra("phone"));
        // A real login with the new account, after which the personal tab shows its phone as the
        // user name.
        assertTrue(logsIn("13800000002", "secret2"));
        assertEquals("13800000002", text(personalTab(), R.id.account_user_name));
    }

    @Test
    public void forgottenPasswordIsTextedAndLogsIn() throws Exception {
        account("13800000003", "secret3");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, "13800000003");
        click(login, R.id.user_password_find);
        // The confirm dialog from UIHelper.getPass; its positive button sends the reset for the
        // phone typed above.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("新密码已通过短信发送到您的手机");

        // The store keeps the password it would text. The old password must now fail and the
        // texted one must succeed.
        String texted = server.store.newPasswords.get("13800000003");
        assertFalse(logsIn("13800000003", "secret3"));
        assertTrue(logsIn("13800000003", texted));
    }

    @Test
    public void changePasswordFromThePersonalTabLogsOut() throws Exception {
        loggedIn(account("13800000004", "secret4"));
        NormalActivity main = personalTab();
        click(main, R.id.account_update_password);
        UpdatePassActivity change = next(main, UpdatePassActivity.class);
        type(change, R.id.user_old_pass, "secret4");
        type(change, R.id.user_new_pass, "newpass4");
        type(change, R.id.user_config_pass, "newpass4");
        click(change, R.id.submit);
        waitUntil("changed", change::isFinishing);

        // Changing the password also logs out, clearing both the flag and the session, so the next
        // two logins go through the login screen.
        assertFalse(AppContext.isLogin);
        assertNull(AppContext.session);
        assertFalse(logsIn("13800000004", "secret4"));
        assertTrue(logsIn("13800000004", "newpass4"));
    }

    @Test
    public void editProfileKeepsThePersonAndTheNextLoginReturnsIt() throws Exception {
        loggedIn(account("13800000005", "secret5"));
        NormalActivity main = personalTab();
        click(main, R.id.account_info);
        UpdateUserInfoActivity edit = next(main, UpdateUserInfoActivity.class);
        type(edit, R.id.user_update_name, "李四");
        type(edit, R.id.user_update_idcard, "310104198512122344");
        type(edit, R.id.user_update_treate, "20150002");
        click(edit, R.id.user_update_sex_1);
        click(edit, R.id.submit);
        waitUntil("saved", edit::isFinishing);

        // The edited person is kept on the device in the people book under the ID card, with name
        // and sex encrypted under their field names. A size of 1 shows the person was stored once,
        // and sex button 1 is stored as 女.
        PeopleHelper people = new PeopleHelper(edit).open();
        List<PeopleItem> book = people.getAllPeopleByUserId("310104198512122344");
        people.close();
        assertEquals(1, book.size());
        assertEquals("李四", AesUtils.decryptValue("real_name", book.get(0).name));
        assertEquals("女", AesUtils.decryptValue("user_sex", book.get(0).sex));

        // Clearing the local name makes the values checked after the next login come from the
        // server's answer, which returns the edited name, patient id and sex code 2.
        config.storeEncrypt("real_name", "");
        assertTrue(logsIn("13800000005", "secret5"));
        assertEquals("李四", config.getDecrypt("real_name"));
        assertEquals("20150002", config.getDecrypt("patient_id"));
        assertEquals("2", config.getDecrypt("user_sex"));
    }

    @Test
    public void logOutFromThePersonalTab() throws Exception {
        loggedIn(account("13800000006", "secret6"));
        // Auto login is switched on first, so logging out can be seen to reset it to 0.
        config.set("auto_login", "1");
        NormalActivity main = personalTab();
        click(main, R.id.account_log_out);

        assertFalse(AppContext.isLogin);
        assertNull(AppContext.session);
        assertEquals("0", config.get("auto_login"));
        // Logging out finishes the main screen and starts it again on the personal tab.
        assertTrue(main.isFinishing());
        assertEquals("1", nextIntent(main, NormalActivity.class).getStringExtra("user"));
    }

    @Test
    public void applyToBeEliteThenReviewThenTheTabOpens() throws Exception {
        Store.Account account = account("13800000007", "secret7");
        assertTrue(logsIn("13800000007", "secret7"));
        NormalActivity main = personalTab();
        click(main, R.id.tab_elite_ly);
        BecomeJYActivity apply = next(main, BecomeJYActivity.class);
        assertEquals("13800000007", text(apply, R.id.phone));
        type(apply, R.id.name, "王五");
        type(apply, R.id.idcard, "310110199003153451");
        click(apply, R.id.submit);
        waitUntil("applied", apply::isFinishing);
        // After applying, the stored vip flag is -1, and the elite tab answers with the
        // under-review toast instead of opening.
        assertEquals("-1", config.get("vip"));
        assertEquals("王五", server.store.eliteApplications.get(0).name);

        click(main, R.id.tab_elite_ly);
        assertEquals("您申请的精英用户，正在审核中……", ShadowToast.getTextOfLatestToast());

        // The approval is made on the server. A fresh login picks it up before the tab is tried
        // again, and the tab then puts EliteFragment in the content container.
        server.store.approveElite(account);
        assertTrue(logsIn("13800000007", "secret7"));
        click(main, R.id.tab_elite_ly);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content) instanceof EliteFragment);
    }
}
