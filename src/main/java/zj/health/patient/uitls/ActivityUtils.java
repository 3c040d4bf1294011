package zj.health.patient.uitls;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen that may already be in the back stack: the screens above it are cleared and
 * the existing instance gets the intent through onNewIntent (LoginActivity reads "phone" there).
 */
public class ActivityUtils {

	public interface OnIntentPutListener {
		void put(Intent i);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> clazz) {
		// Sends no extras.
		startActivity(activity, clazz, null);
	}

	/**
	 * The listener, when given, puts its extras into the intent before it is sent.
	 */
	public static void startActivity(Activity activity, Class<? extends Activity> clazz,
			OnIntentPutListener listener) {
		Intent i = new Intent(activity, clazz);
		// CLEAR_TOP closes the screens above an existing instance. SINGLE_TOP then reuses that
		// instance through onNewIntent instead of creating it again.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (listener != null) {
			listener.put(i);
		}
		activity.startActivity(i);
	}
}
