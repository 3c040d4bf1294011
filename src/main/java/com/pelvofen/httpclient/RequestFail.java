package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Extra failure handler a request may carry beside its callback.
 */
public abstract class RequestFail {

    /**
     * @param online     false when the server could not be reached at all
     * @param statusCode the answer's code (HTTP status, or the server's return code)
     * @param value      the message texts, first one shown to the user
     */
    public abstract void onFail(boolean online, Activity activity, int statusCode, String... value);
}
