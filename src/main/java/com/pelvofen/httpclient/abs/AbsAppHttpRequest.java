/*
 * Runs one API call off the main thread and delivers its outcome back on it. request() checks
 * preRequest, calls onStart, then starts a thread that posts through httpRequest and wraps the
 * text with getParse. On success that thread also lets the callback parse the data object. Every
 * caught outcome becomes one Message to a main-looper handler, which calls onSuccess, or onError
 * followed by any RequestFail. cancel() only drops that delivery; the thread still runs to the
 * end.
 */
package com.pelvofen.httpclient.abs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvofen.httpclient.AppHttpResultInterface;
import com.pelvofen.httpclient.AppRequestHttpInterface;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import zj.health.patient.AppContext;

/**
 * Runs one request on a worker thread: posts it, parses the answer, lets the callback parse the data
 * there, then hands success or failure to the callback on the main thread.
 */
public abstract class AbsAppHttpRequest<T extends AppHttpResultInterface, V> implements AppRequestHttpInterface<T> {

    protected final Activity activity;
    protected final RequestCallback<V> callback;
    public RequestFail requestFail;
    /**
     * Set by request() and cancel() and read in handleMessage; a cancelled call still finishes its
     * network work, but its message is ignored.
     */
    private volatile boolean cancelled;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (cancelled) return;
            if (msg.what == POST_RESULT) {
                callback.onSuccess((V) msg.obj);
                return;
            }
            callback.onError(msg);
            if (requestFail != null) {
                // online is false only for POST_FAILURE, the kind made from AppHttpException. A
                // server answer with return_code 3 arrives as ERROR_MESSAGE with online true and
                // statusCode 3; parse and runtime errors leave arg1 at 0.
                requestFail.onFail(msg.what != POST_FAILURE, activity, msg.arg1, String.valueOf(msg.obj));
            }
        }
    };

    public AbsAppHttpRequest(Activity activity, RequestCallback<V> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public HttpClient getHttpClient() {
        return HttpClient.getInstance();
    }

    @Override
    public String getSession() {
        return AppContext.session;
    }

    @Override
    public void request() {
        if (!preRequest()) return;
        // Reset here so a request object reused after cancel() delivers its results again.
        cancelled = false;
        callback.onStart();
        // Each call starts its own new thread; nothing is pooled or queued.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg;
                try {
                    T result = getParse(httpRequest());
                    if (result.isSuccess()) {
                        // callback.parse runs on this worker thread, so it must not touch views;
                        // anything it throws lands in the catch branches below.
                        msg = handler.obtainMessage(POST_RESULT, callback.parse(result.getData()));
                    } else {
                        msg = handler.obtainMessage(ERROR_MESSAGE, result.getMessage());
                        msg.arg1 = result.getCode();
                    }
                } catch (AppHttpException e) {
                    msg = handler.obtainMessage(POST_FAILURE, e.getMessage());
                    msg.arg1 = e.getCode();
                } catch (AppPaserException e) {
                    msg = handler.obtainMessage(ERROR_MESSAGE, e.getMessage());
                } catch (RuntimeException e) {
                    // For example, a NullPointerException in a parse method becomes an
                    // ERROR_MESSAGE; String.valueOf turns a null message into the text "null".
                    msg = handler.obtainMessage(ERROR_MESSAGE, String.valueOf(e.getMessage()));
                }
                // Each caught outcome sends exactly one message, so the callback sees either one
                // success or one error per request().
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
