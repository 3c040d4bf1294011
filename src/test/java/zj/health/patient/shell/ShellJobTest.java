package zj.health.patient.shell;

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

import apiserver.ApiServer;
import apiserver.Store;
import zj.health.patient.AppContext;

/**
 * The home, hospital guide, symptom check and more jobs' common steps: the server stand-in on
 * 127.0.0.1, screens started as the app starts them, clicks, and waiting for answers.
 */
public abstract class ShellJobTest {

    protected ApiServer server;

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

    /** Logs in as a new account of the stand-in, as LoginActivity leaves the app after a login. */
    protected Store.Account login(String phone) {
        Store.Account account = new Store.Account();
        account.phone = phone;
        account.password = "secret";
        account.name = "张三";
        server.store.accounts.put(phone, account);
        AppContext.session = server.store.newSession(account);
        AppContext.isLogin = true;
        return account;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that from asked to start: checks its class and starts it with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextIntent(from, cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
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

    /** Waits until the list shows at least the number of rows. */
    protected static void waitForRows(final AdapterView<?> list, final int rows) throws Exception {
        waitUntil("rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
    }

    /** Clicks a row as a user would (the row's view from the adapter). */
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
}
