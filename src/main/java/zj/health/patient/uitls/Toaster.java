package zj.health.patient.uitls;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a string or a string resource.
 */
public class Toaster {

	/**
	 * Each call queues a new toast. Call these on a thread with a Looper, usually the main one.
	 */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}
}
