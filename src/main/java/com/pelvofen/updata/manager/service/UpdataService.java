/*
 * Started service that downloads an update APK in the background and mirrors its state in one
 * status-bar notification. onStartCommand reads the url and version extras, posts the notification
 * at 0% and starts a DownloadThread writing into the file chosen by getloadFile. mHandler, which
 * the thread also passes to UpdataHttpClient, runs on the service's thread and rewrites that
 * notification with a percentage, an error or completion. On completion it offers and launches an
 * install of apkFile; on error it offers to open the url in a viewer.
 */
package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.R;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;
import com.pelvofen.updata.manager.Updataconfig;

import java.io.File;

public class UpdataService extends Service {

	/**
	 * Message codes read by mHandler; the thread itself sends only DOWN_LOAD_ERROR, when the
	 * download throws.
	 */
	private static final int DOWN_LOAD_ERROR = 2;
	private static final int DOWN_LOAD_COMPLETE = 3;
	private static final int UPDATA_SIZE = 1;
	private NotificationManager updateNotificationManager =null;
	private Notification updateNotification = null;
	private Intent updateIntent = null;
	private PendingIntent updatePendingIntent =null;
	private String url;
	private String version;
	private static final String TAG = "UpdataService";
	private Updataconfig config;
	/**
	 * Every notify call reuses this id, so progress, error and completion replace one notification
	 * instead of adding new ones.
	 */
	private int id;
	private File apkFile;
	@Override
	public void onCreate() {
		super.onCreate();
		id = (int) System.currentTimeMillis();
		config=Updataconfig.getInstance(this);
		if (UpdataConstants.DEBUG) {
			Log.i(TAG, "updata service start");
		}
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (UpdataConstants.DEBUG) {
			Log.i(TAG, "updata onStartCommand start");
		}
		// A null intent carries no url, so nothing is downloaded for that start.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}else {
			// Each start overwrites these shared fields. A second start while a download runs
			// therefore changes the url and file that the first download's error and completion
			// messages use.
			url = intent.getStringExtra("url");
			version=intent.getStringExtra("version");
			updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
			updateNotification =new Notification();
			updateIntent = new Intent();
			updatePendingIntent =PendingIntent.getActivity(this, 0,
					updateIntent, 0);
			updateNotification.icon=config.getAppico();
			updateNotification.tickerText=getString(R.string.app_download_start);
			updateNotification.setLatestEventInfo(this, config.getAppname(), "0%", updatePendingIntent);
			updateNotificationManager.notify(id, updateNotification);
			// getloadFile also stores apkFile, which the completion branch hands to the installer.
			new DownloadThread(mHandler,getloadFile(),url).start();
			return super.onStartCommand(intent, flags, startId);
		}
	
	
	
	}
	
	
	
	
	/**
	 * Prefers the configured directory on external storage when it is mounted, else the system
	 * download cache; a missing directory is created.
	 */
	private File getDownloadDir(){
		File file;
		if (Environment.getExternalStorageState().equals(
	            Environment.MEDIA_MOUNTED)) {
			file=new File(Environment.getExternalStorageDirectory(),config.getStoreDir());
		}else {
			file=Environment.getDownloadCacheDirectory();
		}
		if(!file.exists()){
			file.mkdirs();
		}
		return file;
	}
	
	private File getloadFile(){
		// For app name "Foo" and version "1.2" the file is Foo1.2.apk.
		apkFile=new File(getDownloadDir(), config.getAppname()+version+".apk");
		return apkFile;
	}
	
	
	/**
	 * Downloads the update file from the given url into the given file,
	 * reporting progress through the given handler.
	 */
	final class DownloadThread extends Thread
	{
		
		
		private Handler handler;
		private File file;
		private String url;
		
		public DownloadThread(Handler handler, File file,String url)
		{
			super();
			this.handler = handler;
			this.file = file;
			this.url=url;
		}

		@Override
		public void run()
		{
			super.run();
			try
			{
				UpdataHttpClient.downloadUpdataFile(url, file, handler);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Reported through the outer mHandler, which is the same handler the thread was
				// given.
				mHandler.sendEmptyMessage(DOWN_LOAD_ERROR);
			}
		}
	}

	/**
	 * Created on the service's main thread, so handleMessage runs there and can update the
	 * notification without extra locking.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPDATA_SIZE:
				// arg1 holds the total size and arg2 the bytes downloaded so far.
				int totalSize=msg.arg1;
				int  downloadedSize=msg.arg2;
				//计算出文件大小的百分比
				updateNotification.setLatestEventInfo(UpdataService.this, config.getAppname(), new StringBuilder().append(downloadedSize*100/totalSize).append("%").toString(), updatePendingIntent);
				updateNotificationManager.notify(id, updateNotification);
				break;
			case DOWN_LOAD_ERROR:
				 // Tapping the error notification opens the download url with ACTION_VIEW.
				 Uri download = Uri.parse(url);  
		         Intent downloaderror = new Intent( Intent.ACTION_VIEW,download);  
		         downloaderror.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		         updatePendingIntent=PendingIntent.getActivity(UpdataService.this, 0,  
		                downloaderror, 0);  
		         updateNotification.setLatestEventInfo(UpdataService.this,  
		                config.getAppname(),  getString(R.string.app_download_error), updatePendingIntent);  
		         updateNotificationManager.notify(id, updateNotification);  
				break;
			case DOWN_LOAD_COMPLETE:
				Uri uri = Uri.fromFile(apkFile);  
	            Intent installIntent = new Intent( Intent.ACTION_VIEW);  
	            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
	            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");  
	            updatePendingIntent =PendingIntent.getActivity(UpdataService.this, 0,  
	                    installIntent, 0);  
	            // Only the completion notification plays the default sound.
	            updateNotification.defaults = Notification.DEFAULT_SOUND;//铃声提醒  
	            updateNotification.setLatestEventInfo(UpdataService.this,  
	            		config.getAppname(),  getString(R.string.app_download_complete), updatePendingIntent);  
	            updateNotificationManager.notify(id, updateNotification);  
	            // Besides updating the notification, the installer is launched at once.
	            // FLAG_ACTIVITY_NEW_TASK is required because a service is not an activity.
	            UpdataService.this.startActivity(installIntent);  
				break;
            default:
                break;  
		}
			
		};
	};
	
	/**
	 * Binding is not supported; the service is used only through startService.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	

}
