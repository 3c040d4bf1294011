package com.pelvofen.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.HashMap;

/**
 * Usage tracking hook: screens and tasks report where they are; each event is written to the log
 * under the tag "Analytics".
 */
public final class Analytics {
	private static final String TAG = "Analytics";

	/** Resume times of the fragments now shown, by class name, so a pause can log the time spent. */
	private static final HashMap<String, Long> resumed = new HashMap<String, Long>();

	private Analytics() { }

	/**
	 * Starts tracking for a screen that is being set up.
	 */
	public static void init(Context context, Object source) {
		Log.i(TAG, "init " + name(context) + " by " + name(source));
	}

	/**
	 * Records that source (a screen, fragment or task) was used within context.
	 */
	public static void track(Context context, Object source) {
		Log.i(TAG, "track " + name(context) + " by " + name(source));
	}

	/**
	 * Marks the start of a fragment's visible time (called from BaseFragment.onResume).
	 */
	public static void onFragmentResume(Fragment fragment) {
		// Access to the shared map is serialized; the log call stays outside the lock.
		synchronized (resumed) {
			// Keyed by class name, so two shown fragments of one class share one entry and the
			// later resume wins.
			resumed.put(name(fragment), System.currentTimeMillis());
		}
		Log.i(TAG, "resume " + name(fragment));
	}

	/**
	 * Marks the end of a fragment's visible time (called from BaseFragment.onPause) and logs how long
	 * it was shown.
	 */
	public static void onFragmentPause(Fragment fragment) {
		Long start;
		synchronized (resumed) {
			start = resumed.remove(name(fragment));
		}
		// There is no start time when a pause comes without a matching resume, or after another
		// instance of the class already removed it.
		if (start == null) {
			Log.i(TAG, "pause " + name(fragment));
		} else {
			// Example: resumed at 1000 ms and paused at 4500 ms logs "after 3500 ms".
			Log.i(TAG, "pause " + name(fragment) + " after " + (System.currentTimeMillis() - start) + " ms");
		}
	}

	private static String name(Object o) {
		// Accepts null, so calls with a null context or source still log.
		return o == null ? "null" : o.getClass().getName();
	}
}
