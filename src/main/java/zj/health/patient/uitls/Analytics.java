package zj.health.patient.uitls;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * Analytics hook of the base activities: a session lasts from a screen's resume to its pause and
 * is written to the log.
 */
public class Analytics {
	private static final String TAG = "Analytics";
	/**
	 * One start time is shared by every screen. Each resume overwrites it, so a duration counts
	 * from the latest resume.
	 */
	private static long sessionStart;

	public static void onStartSession(Activity activity) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.i(TAG, "session start: " + activity.getClass().getName());
	}

	public static void onEndSession(Activity activity) {
		long duration = SystemClock.elapsedRealtime() - sessionStart;
		Log.i(TAG, "session end: " + activity.getClass().getName() + ", " + duration + " ms");
	}
}
