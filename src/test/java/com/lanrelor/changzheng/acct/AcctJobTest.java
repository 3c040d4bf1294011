package com.lanrelor.changzheng.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvofen.httpclient.client.HttpConstants;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.Store;
import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.uitls.AesUtils;

/**
 * The account, card and fee jobs run against the server stand-in: each test starts it on a free
 * port and points the app at it.
 */
public abstract class AcctJobTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
        AppContext.isLogin = false;
        AppContext.session = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers come from the stand-in's thread). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil("toast " + text, () -> text.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, which must be of the class. */
    protected static Intent nextIntent(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** An account the stand-in knows, with its password as the app sends it. */
    protected Store.Account account(String phone, String password) {
        Store.Account account = new Store.Account();
        account.phone = phone;
        account.password = AesUtils.encryptPass(password);
        server.store.accounts.put(phone, account);
        return account;
    }

    /** Logged in as the account, as LoginTask leaves the app. */
    protected void loggedIn(Store.Account account) {
        AppContext.session = server.store.newSession(account);
        AppContext.isLogin = true;
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).setUserName(account.phone);
    }
}
