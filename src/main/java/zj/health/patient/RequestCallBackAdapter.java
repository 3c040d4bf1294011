package zj.health.patient;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * Base of the app's tasks: it shows the target's loading state, toasts the task's messages and hands
 * the parsed data to result(). getSuccess() and getError() name the string shown after success or
 * failure; 0 or -1 means none, except that a failure with -1 shows the server's own message.
 */
public abstract class RequestCallBackAdapter<T> implements RequestCallback<T> {

    protected final Activity activity;
    /**
     * The target can be any object; loading calls reach it only when it is an
     * OnLoadingDialogListener.
     */
    protected final Object target;

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public abstract T parse(JSONObject json) throws AppPaserException;

    public abstract void result(T t);

    public int getSuccess() {
        return 0;
    }

    public int getError() {
        // -1 makes a failure show the server's message, while 0 shows nothing.
        return -1;
    }

    public void beforeRequest() {
    }

    public void finishRequest(Message msg) {
    }

    public void onRequestStart() {
        // beforeRequest runs before the target shows its loading state.
        beforeRequest();
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) target).show();
        }
    }

    /** The string to show for a failure (see getError). */
    public int onError() {
        return getError();
    }

    /**
     * This is final so that subclasses hook in through onRequestStart or beforeRequest.
     */
    @Override
    public final void onStart() {
        onRequestStart();
    }

    @Override
    public void onSuccess(T t) {
        Message msg = Message.obtain();
        msg.what = 200;
        // Loading ends before the success toast and before result() runs.
        finish(msg);
        // Only a positive resource id is shown.
        if (getSuccess() > 0) {
            Toast.makeText(activity, getSuccess(), Toast.LENGTH_SHORT).show();
        }
        result(t);
    }

    @Override
    public final void onError(Message msg) {
        finish(msg);
        int res = onError();
        if (res > 0) {
            Toast.makeText(activity, res, Toast.LENGTH_SHORT).show();
        } else if (res == -1 && msg.obj != null) {
            Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void finish(Message msg) {
        finishRequest(msg);
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) target).dismiss(msg);
        }
    }

    @Override
    public int getLoadingResId() {
        // 0 is returned when the target shows no loading state.
        return target instanceof OnLoadingDialogListener ? ((OnLoadingDialogListener<?>) target).getLoadingText() : 0;
    }

    @Override
    public int getErrorResId() {
        return getError();
    }
}
