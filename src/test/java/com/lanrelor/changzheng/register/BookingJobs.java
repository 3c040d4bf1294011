package com.lanrelor.changzheng.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.updata.manager.Updataconfig;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.Store;
import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;

/**
 * The booking jobs' common steps: the server stand-in on 127.0.0.1, a logged-in user with a
 * complete profile, screens started as the app starts them, clicks, and waiting for answers.
 */
public abstract class BookingJobs {

    /** A patient of the stand-in's card data (card 00100001), whose ID card number is valid. */
    public static final String NAME = "张三";
    public static final String ID_CARD = "310104198001011239";
    public static final String PHONE = "13911110001";
    public static final String CARD = "00100001";

    protected ApiServer server;
    protected Store.Account account;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
        Updataconfig.URL = HttpConstants.getApiUrl();
        AppContext.isLogin = false;
        AppContext.session = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as LoginActivity leaves the app: session, login flag, and the profile stored. */
    protected Store.Account login() {
        account = new Store.Account();
        account.phone = PHONE;
        account.password = "secret";
        account.name = NAME;
        account.idCard = ID_CARD;
        server.store.accounts.put(PHONE, account);
        AppContext.session = server.store.newSession(account);
        AppContext.isLogin = true;
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setUserName(PHONE);
        config.storeEncrypt("real_name", NAME);
        config.storeEncrypt("id_card", ID_CARD);
        config.storeEncrypt("patient_id", "20150001");
        return account;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that from asked to start: checks its class and starts it with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get();
    }

    protected static Intent nextIntent(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 seconds at most). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits until the view shows the text somewhere. */
    protected static void waitForText(final View view, final String text) throws Exception {
        waitUntil("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }

    /** Clicks a list row as a user would (the row's view from the adapter). */
    protected static void clickRow(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        idle();
    }

    /** All shown texts of a view and its children, joined with " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                if (out.length() > 0) out.append(" | ");
                out.append(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The view of the activity's whole window. */
    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
