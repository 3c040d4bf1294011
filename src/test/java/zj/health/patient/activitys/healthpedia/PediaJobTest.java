package zj.health.patient.activitys.healthpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvofen.httpclient.client.HttpConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/**
 * The encyclopaedia jobs' common steps: the server stand-in on 127.0.0.1, screens started as the
 * app starts them, waiting for answers, and reading lists.
 */
public abstract class PediaJobTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screens started, the one in front last. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
    /** The screens in the background. */
    private final List<Activity> paused = new ArrayList<Activity>();

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /**
     * The screen that from asked to start: checks its class and starts it with that intent; from
     * goes to the background (paused), as on a device.
     */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == from && !paused.contains(from)) {
                screen.pause();
                paused.add(from);
            }
        }
        return start(cls, intent);
    }

    /** Goes back to an earlier screen: the screens started after it go, it comes to the front. */
    protected void back(Activity to) {
        while (screens.get(screens.size() - 1).get() != to) {
            ActivityController<? extends Activity> top = screens.remove(screens.size() - 1);
            if (!paused.remove(top.get())) top.pause();
            top.stop().destroy();
        }
        if (paused.remove(to)) screens.get(screens.size() - 1).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 seconds at most). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits until the list shows at least one row. */
    protected static void waitForRows(final ListView list) throws Exception {
        waitUntil("rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Clicks a row as a user would (the row's view from the adapter). */
    protected static void clickRow(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, adapter.getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the list's rows show, in order. */
    protected static List<String> rowTexts(AdapterView<?> list) {
        List<String> texts = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(texts(adapter.getView(i, null, list)));
        }
        return texts;
    }

    /** All texts of a view and its children, joined with " | ". */
    protected static String texts(View view) {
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
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The row whose texts hold the text. */
    protected static int rowOf(AdapterView<?> list, String text) {
        List<String> texts = rowTexts(list);
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(text)) return i;
        }
        throw new AssertionError("no row with " + text + " in " + texts);
    }
}
