package zj.health.patient.uitls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.lanrelor.changzheng.R;

/**
 * Confirm dialogs shared by the screens; the screen's listener gets the positive button (the
 * negative one only closes the dialog). The dialogs are returned not yet shown.
 */
public class UIHelper {

    /**
     * Forgotten password: asks whether to reset it; on yes the listener sends ForgetPassTask for the
     * phone number typed in.
     */
    public static Dialog getPass(Activity activity, DialogInterface.OnClickListener listener) {
        // Back closes it without calling the listener, the same as cancel, so only yes sends the
        // reset.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.user_forget_pass_title)
                .setMessage(R.string.user_forget_pass_message)
                .setPositiveButton(R.string.dialog_ok, listener)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }

    /**
     * Leaving a screen with unfinished input (or an unpaid order): on yes the listener leaves.
     */
    public static Dialog createExitDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // This shares the ok and cancel labels with getPass, so changing those strings changes
        // both dialogs.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_exit_title)
                .setMessage(R.string.dialog_exit_message)
                .setPositiveButton(R.string.dialog_ok, listener)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
