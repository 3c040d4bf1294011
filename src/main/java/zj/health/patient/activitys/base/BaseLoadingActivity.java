package zj.health.patient.activitys.base;

import android.app.ProgressDialog;
import android.os.Message;

import com.lanrelor.changzheng.R;

import zj.health.patient.OnLoadingDialogListener;

/**
 * A screen that starts tasks (RequestCallBackAdapter with this screen as target): a loading dialog is
 * up while a task runs, and the task hands its result to onLoadFinish.
 */
public class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    private ProgressDialog dialog;

    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing activity can fail with a window error, so none is shown
        // then.
        if (isFinishing()) {
            return;
        }
        // One dialog is made and reused for every task; a touch outside does not close it.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(getText(getLoadingText()));
        dialog.show();
    }

    @Override
    public void dismiss(Message msg) {
        // Does nothing when no dialog was made or it is already closed, which lets onDestroy call
        // it with a null message.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The result of a task whose result() reports through onLoadFinish; screens whose tasks call
     * other methods of theirs do not override it, and for them no result comes here.
     */
    @Override
    public void onLoadFinish(T t) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes, so it does not outlive the activity.
        dismiss(null);
        super.onDestroy();
    }
}
