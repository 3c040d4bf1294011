package zj.health.patient;

import android.os.Message;

/**
 * A screen that shows a request's loading state and receives its result.
 */
public interface OnLoadingDialogListener<E> {

    /** Text resource shown while loading. */
    int getLoadingText();

    /** The request started. */
    void show();

    /** The request ended; msg.what is 200 on success. */
    void dismiss(Message msg);

    /**
     * This is called after dismiss(msg), with the parsed result of a successful request only.
     */
    void onLoadFinish(E e);
}
