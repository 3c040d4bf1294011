/*
 * Checks two ways a user reaches a message. The home tile opens a list loaded for the account
 * logged in before each test. A broadcast shaped like a push-service intent may post a system
 * notification, and the pending intent of that notification carries the message into
 * MessageActivity. push builds those broadcasts, and idle runs queued work so the receivers have
 * finished before notifications are counted.
 */
package com.lanrelor.changzheng.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * Messages and push: the home tile's message list, and a pushed message shown as a
 * notification that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest extends JobTest {

    @Before
    public void logIn() {
        // Runs before each test, so the list and the pushed messages both belong to this account.
        login("13900000028");
    }

    @Test
    public void homeTileListsTheUsersMessagesNewestFirst() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.message_queue_entry);
        final MessageQueueActivity queue = next(home, MessageQueueActivity.class);
        // The adapter is set only once the list answer arrives; waiting for it keeps the count
        // from being read on an empty list.
        waitUntil("messages", () -> queue.listView.getAdapter() != null);
        ListView list = queue.listView;
        assertEquals(3, list.getCount());
        // The titles of the first and last of the three rows pin down the order.
        assertEquals("叫号提醒", text(list.getAdapter().getView(0, null, list), R.id.message_title));
        assertEquals("取药提醒", text(list.getAdapter().getView(2, null, list), R.id.message_title));

        // Opens the second message; its title, patient and content are then read from
        // MessageActivity.
        list.performItemClick(null, 1, 1);
        Activity message = next(queue, MessageActivity.class);
        assertEquals("检查报告", text(message, R.id.message_title));
        assertEquals("张三", text(message, R.id.message_patient));
        assertEquals("您的胸部CT平扫报告已出，可在报告查询中查看。", text(message, R.id.message_content));
    }

    @Test
    public void pushedNoticeShowsANotificationThatOpensTheMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This first broadcast is expected to post no notification, so the manager stays at 0.
        context.sendBroadcast(push("优惠活动", "本周体检八折"));
        // Lets the broadcast reach its receiver before the manager is inspected.
        idle();
        assertEquals(0, shadowOf(manager).size());

        context.sendBroadcast(push("检验报告", "您的血常规报告已出"));
        idle();
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("检验报告", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // getSavedIntent returns the intent wrapped in the notification's PendingIntent; starting
        // it by hand shows what tapping the notification opens.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        Activity message = start(MessageActivity.class, open);
        assertEquals("您的血常规报告已出", text(message, R.id.message_content));
        assertEquals("张三", text(message, R.id.message_patient));
        // The patient and the date come from the JSON in EXTRA_CUSTOM_CONTENT that push adds, not
        // from the title or the content.
        assertEquals("2015-03-02 11:00", text(message, R.id.message_date));

        // A feedback broadcast of the notification-clicked type; the app answers by starting
        // NormalActivity with the title and content as extras.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage("com.lanrelor.changzheng")
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_NOTIFACTION_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "检验报告")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您的血常规报告已出"));
        idle();
        // getNextStartedActivity takes the next intent that the application started.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("检验报告", opened.getStringExtra("title"));
        assertEquals("您的血常规报告已出", opened.getStringExtra("content"));
    }

    /** A pass-through message as the XG push service hands it to the app's receiver. */
    private static Intent push(String title, String content) {
        // setPackage restricts delivery to receivers in the app's own package.
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage("com.lanrelor.changzheng")
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT,
                        "{\"patientName\":\"张三\",\"pushDate\":\"2015-03-02 11:00\"}");
    }
}
