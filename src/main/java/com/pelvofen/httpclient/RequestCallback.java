package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * What a request tells its caller: it starts, the answer's data is parsed on the worker thread, then
 * success or error is delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onStart();

    /**
     * Runs on the worker thread, not the main one. Throwing AppPaserException turns the answer
     * into an error.
     */
    T parse(JSONObject json) throws AppPaserException;

    void onSuccess(T t);

    /** msg.what is the failure kind (AppRequestHttpInterface), msg.obj the message text. */
    void onError(Message msg);

    int getLoadingResId();

    int getErrorResId();
}
