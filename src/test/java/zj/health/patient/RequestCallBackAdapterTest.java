package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.client.HttpConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestCallBackAdapterTest {

    private ApiServer server;
    private Activity activity;

    /** A task as the app writes them: one request, the data parsed, the result kept. */
    static class Task extends RequestCallBackAdapter<JSONObject> {
        final AppHttpRequest<JSONObject> request;
        JSONObject result;

        Task(Activity activity, String apiName) {
            super(activity, null);
            request = new AppHttpRequest<JSONObject>(activity, this);
            request.setApiName(apiName);
        }

        @Override
        public JSONObject parse(JSONObject json) {
            return json;
        }

        @Override
        public void result(JSONObject json) {
            result = json;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Task send(String apiName, String... keyValues) throws InterruptedException {
        Task task = new Task(activity, apiName);
        for (int i = 0; i < keyValues.length; i += 2) task.request.add(keyValues[i], keyValues[i + 1]);
        int toasts = ShadowToast.shownToastCount();
        task.request.request();
        long end = System.currentTimeMillis() + 10000;
        while (task.result == null && ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return task;
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordFails() throws Exception {
        send("api.cz.regist.valid", "phone", "13800000001");
        String code = server.store.smsCodes.get("13800000001");
        send("api.cz.user.regist", "phone", "13800000001", "password", "secret", "valid", code);

        Task login = send("api.cz.login", "login_name", "13800000001", "password", "secret");
        assertTrue(login.result.getString("session_id").length() > 0);

        Task wrong = send("api.cz.login", "login_name", "13800000001", "password", "other");
        assertNull(wrong.result);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
