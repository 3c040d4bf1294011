package com.pelvofen.httpclient;

import org.json.JSONObject;

/**
 * A parsed server answer: its return code, message and data object.
 */
public interface AppHttpResultInterface {

    /**
     * Only when this is true does the callback's parse see getData().
     */
    boolean isSuccess();

    int getCode();

    String getMessage();

    JSONObject getData();
}
