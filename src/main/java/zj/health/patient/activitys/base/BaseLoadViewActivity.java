package zj.health.patient.activitys.base;

import android.os.Message;
import android.view.View;

import com.lanrelor.changzheng.R;

import zj.health.patient.OnLoadingDialogListener;

/**
 * A screen whose layout holds a loading view (loadResId) and a content view (contentResId): while
 * its task runs the loading view stands in place of the content, which shows when the task ends.
 */
public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    /** The id of the view shown while loading. */
    protected abstract int loadResId();

    /** The id of the view that shows the loaded content. */
    protected abstract int contentResId();

    /**
     * show() does not use this text; it only swaps the two views.
     */
    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public void show() {
        setVisible(loadResId(), true);
        setVisible(contentResId(), false);
    }

    @Override
    public void dismiss(Message msg) {
        setVisible(loadResId(), false);
        setVisible(contentResId(), true);
    }

    /**
     * A missing id is skipped, so a layout without either view still works. Hidden views are GONE,
     * so the shown view takes their space.
     */
    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
