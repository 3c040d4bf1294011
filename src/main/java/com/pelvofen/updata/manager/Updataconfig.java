package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Settings of the update check and download: where the version question goes, the keys and
 * values of that request, and how the app and its downloaded package are named.
 */
public class Updataconfig {

	/**
	 * Address of the update API. It comes from the system property "app.server" (the base address, as for HttpConstants; tests point it
	 * at their local server) and can be set before the first check.
	 */
	public static String URL = System.getProperty("app.server", "http://127.0.0.1:8089") + "/api";

	private static Updataconfig instance;

	private final String packageName;
	private final String appname;
	private final int appico;
	private final String appversion;

	/**
	 * Not assigned by the constructor. It stays null until set, which lets UpdataHttpClient make
	 * its own client.
	 */
	private DefaultHttpClient client;
	private String appkey = "";
	private String appid = "";
	private String apiname = "api.update";
	private String appChannel = "official";
	private String appType = "1";
	/**
	 * Goes with appType: "1" is sent as a number, not as text.
	 */
	private String appTypeType = UpdataHttpClient.TYPE_INT;
	private String appExpand = "";

	private Updataconfig(Context context) {
		packageName = context.getPackageName();
		// String.valueOf turns the label's CharSequence into plain text.
		appname = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
		appico = context.getApplicationInfo().icon;
		String version;
		try {
			// A missing package and a null versionName both end up as "", so the check never sends
			// null.
			version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = null;
		}
		appversion = version == null ? "" : version;
	}

	public static synchronized Updataconfig getInstance(Context context) {
		if (instance == null) {
			// Built from the application context, so the instance held for the process keeps no
			// activity alive.
			instance = new Updataconfig(context.getApplicationContext());
		}
		return instance;
	}

	/** A client of the app's own to send the check with; null lets UpdataHttpClient make one. */
	public DefaultHttpClient getClient() {
		return client;
	}

	public String getUrl() {
		// Reads the static field on each call, so a URL set before the check takes effect.
		return URL;
	}

	public String getAppkeyRequest() {
		return "app_key";
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppidRequest() {
		return "app_id";
	}

	public String getAppid() {
		return appid;
	}

	public String getApiname() {
		return apiname;
	}

	/** Distribution channel the installed package came from. */
	public String getAppChannel() {
		return appChannel;
	}

	public String getAppversionRequest() {
		return "version";
	}

	/** versionName of the installed package. */
	public String getAppversion() {
		return appversion;
	}

	/** Client platform sent with the check: "1" for Android. */
	public String getAppType() {
		return appType;
	}

	/** Whether getAppType() is sent as a number (UpdataHttpClient.TYPE_INT) or as text. */
	public String getAppTypeType() {
		return appTypeType;
	}

	public String getApptypeRequest() {
		return "app_type";
	}

	public String getAppexpadRequest() {
		return "app_expand";
	}

	/** Free extra value sent with the check. */
	public String getAppExpand() {
		return appExpand;
	}

	/** Icon of the download notification. */
	public int getAppico() {
		return appico;
	}

	/** Title of the download notification and start of the downloaded file's name. */
	public String getAppname() {
		return appname;
	}

	/**
	 * Folder for downloaded packages, relative to the external storage root: the app's own files
	 * folder there.
	 */
	public String getStoreDir() {
		// Relative path; callers prefix the external storage root. Example: package
		// com.example.app gives Android/data/com.example.app/files/updata.
		return "Android/data/" + packageName + "/files/updata";
	}
}
