package zj.health.patient;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.Store;
import zj.health.patient.uitls.AesUtils;

/**
 * What the job tests share: the server stand-in on 127.0.0.1 with the app pointed at it, a
 * logged-in user, screens started as the app starts them, clicks, reading texts, and idling the
 * main looper until an answer has come.
 */
public abstract class JobTest {

    /** The stand-in's patient (card 00100001, patient number 20150001), whose ID card number is valid. */
    public static final String NAME = "张三";
    public static final String ID_CARD = "310104198001011239";
    public static final String PHONE = "13911110001";
    public static final String CARD = "00100001";
    public static final String PATIENT_ID = "20150001";

    protected ApiServer server;
    /** The screens started, the one in front last. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    /**
     * Runs before each test. Port 0 lets the server take a free port, and the app's API and update
     * URLs point at the address start returns. The login fields of AppContext are static, so they
     * are reset here and every test starts logged out.
     */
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

    /** An account the stand-in knows, with its password as the app sends it. */
    protected Store.Account account(String phone, String password) {
        Store.Account account = new Store.Account();
        account.phone = phone;
        account.password = AesUtils.encryptPass(password);
        // Keyed by phone: a second account with the same phone replaces the first.
        server.store.accounts.put(phone, account);
        return account;
    }

    /** Logged in as the account, as LoginTask leaves the app: the session, and the user and profile kept. */
    protected Store.Account loggedIn(Store.Account account) {
        AppContext.session = server.store.newSession(account);
        AppContext.isLogin = true;
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setUserName(account.phone);
        config.set("patient_phone", account.phone);
        // Empty fields are not stored, so an account without a name, ID card or patient number
        // leaves that part of the profile unset.
        if (account.name.length() > 0) config.storeEncrypt("real_name", account.name);
        if (account.idCard.length() > 0) config.storeEncrypt("id_card", account.idCard);
        if (account.patientId.length() > 0) config.storeEncrypt("patient_id", account.patientId);
        return account;
    }

    /** Logged in with a new account of the phone for the stand-in's patient, the profile complete. */
    protected Store.Account login(String phone) {
        Store.Account account = account(phone, "secret");
        account.name = NAME;
        account.idCard = ID_CARD;
        account.patientId = PATIENT_ID;
        return loggedIn(account);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so back can later tear the screens down from the front one.
        screens.add(controller);
        // setup takes the screen through create, start and resume to visible, as a launch would.
        return controller.setup().get();
    }

    /** The screen that from asked to start: checks its class and starts it with that intent. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, nextIntent(from, cls));
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call for the same start
     * finds nothing and fails.
     */
    protected static Intent nextIntent(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName() + ", expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until from asks for a screen (its answer may be on its way), then starts it as next does. */
    protected <T extends Activity> T waitForNext(final Activity from, Class<T> cls) throws Exception {
        // peek leaves the intent queued, so next can still take and check it.
        waitUntil(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** Goes back to an earlier screen: the screens started after it go. */
    protected void back(Activity to) {
        // to must be among the screens started here; screens after it are removed from the front
        // one backwards.
        while (screens.get(screens.size() - 1).get() != to) {
            // Pause, stop and destroy in that order, as leaving the screen would.
            screens.remove(screens.size() - 1).pause().stop().destroy();
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 seconds at most). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, because answers come on real threads. The looper is idled before
        // every check so that the callbacks those threads posted run first.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // The short sleep gives the server and the app's worker threads time before the next
            // idle.
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so the check does not throw before any
        // toast has been shown.
        waitUntil("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until the view shows the text somewhere. */
    protected static void waitForText(View view, String text) throws Exception {
        waitUntil("\"" + text + "\"", () -> texts(view).contains(text));
    }

    /** Waits until the list shows at least the number of rows. */
    protected static void waitForRows(AdapterView<?> list, int rows) throws Exception {
        // The adapter may only be set once the answer arrives, so a null adapter counts as not
        // yet.
        waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        click(view);
    }

    /** Clicks a list row as a user would (the row's view from the adapter). */
    protected static void clickRow(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // The row view is built fresh from the adapter, so rows that are not laid out on screen
        // can be clicked too.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        idle();
    }

    /**
     * Sets the text directly. No key events are sent.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Throws if the id is not found or is not a TextView.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the activity's whole window. */
    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts the list's rows show, in order. */
    protected static List<String> rowTexts(AdapterView<?> list) {
        List<String> texts = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every row is built from the adapter, so rows scrolled out of view are read as well.
            texts.add(texts(adapter.getView(i, null, list)));
        }
        return texts;
    }

    /** All shown texts of a view and its children, joined with " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone views are skipped, and so are their children: only what the user can see
        // counts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add no separator. For example, "A", "" and "B" give "A | B".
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
