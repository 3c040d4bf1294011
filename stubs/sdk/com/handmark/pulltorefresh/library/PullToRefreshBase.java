// Stand-in for handmark's PullToRefresh PullToRefreshBase: wraps a scrolling view; pulling it down
// from its top and letting go starts a refresh (OnRefreshListener), shown until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float NO_PULL = -1f;

    private final T refreshableView;
    /** How far a finger must pull down to start a refresh. */
    private final float pullDistance;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float pullStartY = NO_PULL;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its top, so a downward pull means refresh rather than scroll. */
    protected abstract boolean isReadyForPull();

    protected abstract void showRefreshing(boolean refreshing);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            showRefreshing(false);
        }
    }

    /**
     * Watches the gesture on its way to the wrapped view, which still gets every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isReadyForPull() ? event.getY() : NO_PULL;
                break;
            case MotionEvent.ACTION_UP:
                if (pullStartY != NO_PULL && event.getY() - pullStartY >= pullDistance
                        && !refreshing && isReadyForPull()) {
                    refreshing = true;
                    showRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                }
                pullStartY = NO_PULL;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = NO_PULL;
                break;
            default:
                break;
        }
        // Every event still reaches the wrapped view, so the list scrolls during a pull. The
        // library instead intercepts a pull from the top and slides its header into view.
        return super.dispatchTouchEvent(event);
    }
}
