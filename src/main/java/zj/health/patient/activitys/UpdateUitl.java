/*
 * Runs the version check off the main thread and handles the answer on it. checkUpdate fetches the
 * server's reply with UpdataHttpClient in a new thread and posts it to the main looper. There
 * onAnswer parses it, isNewer compares versions, and for a newer one showUpdate opens the offer
 * dialog. The manual flag follows the whole path and decides whether a failure or an up-to-date
 * answer is toasted or passed over in silence.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanrelor.changzheng.R;
import com.pelvofen.updata.manager.UpdataHttpClient;
import com.pelvofen.updata.manager.Updataconfig;
import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.service.UpdataService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's update check: asks the update server for the latest version; a newer one is offered in a
 * dialog and, when accepted, downloaded by UpdataService. The server answers
 * {"return_code", "return_msg", "return_params": {"version", "url", "content"}}.
 */
public class UpdateUitl {

    /**
     * Checks for a newer version in the background. manual: the user asked for it, so "already the
     * latest" and failures are told too; a check at start says only that a newer version exists.
     */
    public static void checkUpdate(final Activity activity, final boolean manual) {
        final Updataconfig config = Updataconfig.getInstance(activity);
        // The answer must be handled on the UI thread, since it shows toasts and a dialog, so a
        // main-looper handler receives it.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // At most one of these ends up non-null; they are copied into finals so the posted
                // Runnable can read them.
                String answer = null;
                UpdataHttpException failure = null;
                try {
                    answer = UpdataHttpClient.getUpdataInfo(config);
                } catch (UpdataHttpException e) {
                    failure = e;
                }
                final String result = answer;
                final UpdataHttpException error = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed while the request ran, and then no toast or
                        // dialog is shown.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (error != null) {
                            if (manual) {
                                error.makeToast(activity);
                            }
                            return;
                        }
                        onAnswer(activity, manual, config.getAppversion(), result);
                    }
                });
            }
        }).start();
    }

    private static void onAnswer(Activity activity, boolean manual, String current, String answer) {
        JSONObject json = null;
        try {
            // A null or unparseable answer leaves json null, which is then treated like a failure
            // code.
            json = answer == null ? null : new JSONObject(answer);
        } catch (JSONException e) {
            json = null;
        }
        // A missing return_code defaults to 1, so only an explicit 0 counts as success.
        if (json == null || json.optInt("return_code", 1) != 0) {
            if (manual) {
                // The server's return_msg is preferred, and without one the generic failure text
                // is shown.
                String msg = json == null ? null : json.optString("return_msg", null);
                if (msg == null || msg.length() == 0) {
                    Toast.makeText(activity, R.string.update_check_fail, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        JSONObject params = json.optJSONObject("return_params");
        // A missing return_params or field gives "", which fails the length checks below and
        // counts as no update.
        String version = params == null ? "" : params.optString("version");
        String url = params == null ? "" : params.optString("url");
        // params is non-null here, because a non-empty version could only come from it.
        if (version.length() > 0 && url.length() > 0 && isNewer(version, current)) {
            showUpdate(activity, version, url, params.optString("content"));
        } else if (manual) {
            Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
        }
    }

    private static void showUpdate(final Activity activity, final String version, final String url, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, version))
                .setMessage(content)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download runs in UpdataService, given the url and version as extras;
                        // the "later" button only closes the dialog.
                        Intent intent = new Intent(activity, UpdataService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("version", version);
                        activity.startService(intent);
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    /** Compares dotted version names part by part as numbers: "1.10" is newer than "1.9". */
    static boolean isNewer(String version, String current) {
        // Example: "1.10" against "1.9" splits into [1,10] and [1,9]; part 0 is equal, and part 1
        // gives 10 > 9, so true. Missing parts count as 0, so "2.0" against "2" is false. A null
        // current is all zeros.
        String[] a = version.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Every part is equal, so the same version is not newer.
        return false;
    }

    private static int number(String part) {
        try {
            // A non-numeric part reads as 0, and trim allows spaces around the digits.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
