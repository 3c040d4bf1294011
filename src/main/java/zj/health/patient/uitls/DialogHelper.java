package zj.health.patient.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Dialogs shared by the screens and tasks.
 */
public class DialogHelper {

	/**
	 * A spinner with a loading message, shown while a request runs; not yet shown.
	 */
	public static Dialog createLoadingDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setIndeterminate(true);
		dialog.setMessage("正在加载…");
		// A stray tap does not close it while the request runs, but back still cancels it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
