package zj.health.patient.push;

import android.content.Context;
import android.content.Intent;

import com.lanrelor.changzheng.messages.MessageActivity;

/**
 * Only four titles are routed; "停诊通知" set by the receiver falls through every branch.
 */
public final class NotificationHelper {
	/**
	 * 准备打开消息展示界面的Intent
	 */
	public static void openMessageActivity(Context context,
			PushReceiverMessage pushMessage) {
		Intent intent = new Intent();
		// SINGLE_TOP with CLEAR_TOP reuses an existing MessageActivity on top instead of stacking
		// another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Each branch sets the same class and extras, so adding a title means adding a matching
		// branch here and in the receiver.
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
		else if("取药提醒".equals(pushMessage.title))
		{
			 intent.setClass(context, MessageActivity.class);
			 intent.putExtra("title", pushMessage.title);
			 intent.putExtra("content", pushMessage.content);
		     intent.putExtra("patientName", pushMessage.patientName);
		     intent.putExtra("pushDate", pushMessage.pushDate);
		}
	}
}
