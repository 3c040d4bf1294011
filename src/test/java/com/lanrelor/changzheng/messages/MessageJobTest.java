package com.lanrelor.changzheng.messages;

import static com.lanrelor.changzheng.QueueJobs.login;
import static com.lanrelor.changzheng.QueueJobs.startServer;
import static com.lanrelor.changzheng.QueueJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import zj.health.patient.activitys.NormalActivity;

/**
 * J28 messages and push: the home tile's message list, and a pushed message shown as a
 * notification that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, "13900000028", "20150001", "张三");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTileListsTheUsersMessagesNewestFirst() {
        NormalActivity home = Robolectric.buildActivity(NormalActivity.class).setup().get();
        home.findViewById(R.id.message_queue_entry).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        final MessageQueueActivity queue = Robolectric.buildActivity(MessageQueueActivity.class, next).setup().get();
        waitFor(() -> queue.listView.getAdapter() != null);
        ListView list = queue.listView;
        assertEquals(3, list.getCount());
        assertEquals("叫号提醒", text(list.getAdapter().getView(0, null, list), R.id.message_title));
        assertEquals("取药提醒", text(list.getAdapter().getView(2, null, list), R.id.message_title));

        list.performItemClick(null, 1, 1);
        Activity message = Robolectric.buildActivity(MessageActivity.class, shadowOf(queue).getNextStartedActivity()).setup().get();
        assertEquals("检查报告", text(message.getWindow().getDecorView(), R.id.message_title));
        assertEquals("张三", text(message.getWindow().getDecorView(), R.id.message_patient));
        assertEquals("您的胸部CT平扫报告已出，可在报告查询中查看。", text(message.getWindow().getDecorView(), R.id.message_content));
    }

    @Test
    public void pushedNoticeShowsANotificationThatOpensTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        context.sendBroadcast(push("优惠活动", "本周体检八折"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());

        context.sendBroadcast(push("检验报告", "您的血常规报告已出"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("检验报告", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        Activity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("您的血常规报告已出", text(message.getWindow().getDecorView(), R.id.message_content));
        assertEquals("张三", text(message.getWindow().getDecorView(), R.id.message_patient));
        assertEquals("2015-03-02 11:00", text(message.getWindow().getDecorView(), R.id.message_date));
    }

    /** A pass-through message as the XG push service hands it to the app's receiver. */
    private static Intent push(String title, String content) {
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage("com.lanrelor.changzheng")
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT,
                        "{\"patientName\":\"张三\",\"pushDate\":\"2015-03-02 11:00\"}");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
