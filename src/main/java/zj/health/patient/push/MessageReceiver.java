/*
 * Handles callbacks from the XG push SDK. Registration, unregistration and tag results are only
 * logged, and a deleted tag also shows a toast. A tapped notification starts MessageQueueActivity
 * or NormalActivity, depending on the shared flag AppContext.showMessageQueue, and passes on the
 * notification's title and content. A pass-through text message is turned into a
 * PushReceiverMessage from its custom JSON content and handed to NotificationHelper, which posts a
 * local notification.
 */
package zj.health.patient.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.lanrelor.changzheng.messages.MessageQueueActivity;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.activitys.NormalActivity;

public  class MessageReceiver extends XGPushBaseReceiver {
	
	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,XGPushShowedResult message) {
		// Both arguments are checked, so a null from the SDK skips the log instead of throwing on
		// message.toString().
		if (context == null || message == null) {
			return;
		}		
		Log.v("TPushReceiver", "您有1条新消息, 通知被展示 ， " + message.toString());
	}	
	
	// 反注册
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		
		String text = "";
		
		// An error code of 0 counts as success; any other value is appended to the failure text.
		if (errorCode == 0){
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d("TPushReceiver", text);
	}
	
	// 设置tag
	@Override
	public void onSetTagResult(Context context,int errorCode,String tagName) {
		if (context==null) return;
		String text = "";
		if (errorCode == 0){
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode ;
		}
		Log.d("TPushReceiver", text);
	}
	// 删除tag
	@Override
	public void onDeleteTagResult(Context context,int errorCode,String tagName) {
		if (context == null) {
			return;
		}
		
		String text = "";
		if (errorCode == 0) {			
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}		
		Log.d("TPushReceiver", text);
		// Of the result callbacks, only tag deletion also tells the user, with a short toast.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	// 通知点击回调  actionType=2为该消息被清除，actionType=0为该消息被点击
	@Override
	public void onNotifactionClickedResult(Context context,XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// Any action type other than clicked or deleted leaves text empty, so only an empty line
		// is logged at the end.
		if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
			// 通知在通知栏被点击
			text = "通知被打开 :" + message;
			// 根据状态选择要启动的Activity
			if(AppContext.showMessageQueue)
			{

				// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
				// Activity, and Android will not start an activity from such a context without it.
				Intent intent=new Intent(context,MessageQueueActivity.class);
				intent.putExtra("title", message.getTitle());
				intent.putExtra("content", message.getContent());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}else {
				Intent startIntent = new Intent(context, NormalActivity.class);
				startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);				
				startIntent.putExtra("title", message.getTitle());
				startIntent.putExtra("content", message.getContent());
				context.startActivity(startIntent);
			}
		} else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
			// 通知被清除
			text = "通知被清除 :" + message;
		}
		// app自己处理点击事件
		String customContent = message.getCustomContent();
		// The custom content is parsed only to log its "key" value. Malformed JSON is caught and
		// printed, and by then the activity has already been started.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				// key为前台配置的key
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
		Log.d("TPushReceiver", text);
	}	
	
	// 注册回调
	@Override
	public void onRegisterResult(Context context,int errorCode,XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == 0){
			text = message + "注册成功";
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
	}	
	
	// 消息透传接收回调
	@Override
	public void onTextMessage(Context context,XGPushTextMessage message) {
		PushReceiverMessage pushMessage = new PushReceiverMessage();
		String text = "收到消息:" + message.toString();
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// With no custom content, no notification is posted and the message is only logged.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);

					// These custom JSON values are the defaults. optString gives empty strings for
					// missing keys rather than null.
					pushMessage.title=obj.optString("title");
					pushMessage.content=obj.optString("content");
			    	pushMessage.patientName=obj.optString("patientName");
			    	pushMessage.pushDate=obj.optString("pushDate");
			    // When the SDK message title is one of the five known titles, that title and the
			    // SDK message content replace the custom values, while patientName and pushDate
			    // still come from the custom JSON. Otherwise the title from the custom JSON
			    // decides whether a notification is shown.
			    if("检查报告".equals(message.getTitle())){  //检查
			    	pushMessage.title="检查报告";
			    	pushMessage.content=message.getContent();
			    }
			    if("检验报告".equals(message.getTitle())){ //检验
			    	pushMessage.title="检验报告";
			    	pushMessage.content=message.getContent();
			    }
			    if("叫号提醒".equals(message.getTitle())){   //叫号提醒
			    	pushMessage.title="叫号提醒";
			    	pushMessage.content=message.getContent();
			    }
			    if("取药提醒".equals(message.getTitle())){  //取药提醒
			    	pushMessage.title="取药提醒";
			    	pushMessage.content=message.getContent();
			    }
			    if("停诊通知".equals(message.getTitle())){  //停诊通知
			    	pushMessage.title="停诊通知";
			    	pushMessage.content=message.getContent();
			    }
				// Titles other than the five handled in NotificationHelper produce an intent with
				// no target and are not started.
				NotificationHelper.openMessageActivity(context,pushMessage);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", text);		

	}


}
