/*
 * Turns a PushReceiverMessage into a local notification; tapping it opens MessageActivity with the
 * message's title, content, patient name and push date. openMessageActivity picks the target by
 * title and returns without posting when no title matches. It then builds the notification, on a
 * channel where the platform needs one. A static counter gives each notification its own id.
 */
package zj.health.patient.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.messages.MessageActivity;

/**
 * The five titles the receiver sets (reports, call number, medicine, stop-clinic) open MessageActivity.
 */
public final class NotificationHelper {
	/**
	 * Incremented before each post, so the first notification gets id 1. The same value is used as
	 * the PendingIntent request code.
	 */
	private static int notificationId;

	/**
	 * 准备打开消息展示界面的Intent, and show it as a notification
	 */
	public static void openMessageActivity(Context context,
			PushReceiverMessage pushMessage) {
		Intent intent = new Intent();
		// With SINGLE_TOP, a MessageActivity already at the top receives the tap instead of
		// another copy being stacked on it.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if("检查报告".equals(pushMessage.title))
		{
			intent.setClass(context, MessageActivity.class);
			intent.putExtra("title", pushMessage.title);
			intent.putExtra("content", pushMessage.content);
		    intent.putExtra("patientName", pushMessage.patientName);
		    intent.putExtra("pushDate", pushMessage.pushDate);
		}
			
		else if("检验报告".equals(pushMessage.title))
		{
			 intent.setClass(context, MessageActivity.class);
			 intent.putExtra("title", pushMessage.title);
			 intent.putExtra("content", pushMessage.content);
		     intent.putExtra("patientName", pushMessage.patientName);
		     intent.putExtra("pushDate", pushMessage.pushDate);
		}
		else if("叫号提醒".equals(pushMessage.title))
		{
			 intent.setClass(context, MessageActivity.class);
			 intent.putExtra("title", pushMessage.title);
			 intent.putExtra("content", pushMessage.content);
		     intent.putExtra("patientName", pushMessage.patientName);
		     intent.putExtra("pushDate", pushMessage.pushDate);
		}
		else if("取药提醒".equals(pushMessage.title) || "停诊通知".equals(pushMessage.title))
		{
			 intent.setClass(context, MessageActivity.class);
			 intent.putExtra("title", pushMessage.title);
			 intent.putExtra("content", pushMessage.content);
		     intent.putExtra("patientName", pushMessage.patientName);
		     intent.putExtra("pushDate", pushMessage.pushDate);
		}
		// Only setClass sets a component here, so a null component means the title matched no
		// branch; then no notification is posted and no id is used.
		if (intent.getComponent() == null) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channel = context.getString(R.string.message_channel);
			// Channels exist from Android O on. The channel's id and its visible name both come
			// from the same string resource, and creating an existing channel again leaves it in
			// place.
			manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, channel);
		} else {
			builder = new Notification.Builder(context);
		}
		int id = ++notificationId;
		// A distinct request code on each call stops Android from returning an earlier
		// PendingIntent that still holds the old extras. FLAG_IMMUTABLE exists only from API 23,
		// so older devices pass 0.
		PendingIntent pending = PendingIntent.getActivity(context, id, intent,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		builder.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(pushMessage.title)
				.setContentText(pushMessage.content)
				.setContentIntent(pending)
				.setAutoCancel(true);
		manager.notify(id, builder.build());
	}
}
