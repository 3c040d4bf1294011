/*
 * Parses the server's answer text once, in the constructor, into code, message and data. Everyone
 * else reads those three fields and never handles raw JSON.
 */
package com.pelvofen.httpclient.adapter;

import com.pelvofen.httpclient.AppHttpResultInterface;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer: {"return_code": 0, "return_msg": "...", "return_params": {...}}; code 0 is success.
 */
public class AppHttpResult implements AppHttpResultInterface {

    private final int code;
    private final String message;
    private final JSONObject data;

    public AppHttpResult(String result) throws AppPaserException {
        // A null answer and malformed JSON both become AppPaserException, which the request runner
        // delivers as ERROR_MESSAGE.
        if (result == null) throw new AppPaserException("empty answer");
        try {
            JSONObject json = new JSONObject(result);
            // getInt requires return_code to be present and numeric; if it is missing, or has text
            // such as "ok", the JSONException becomes "bad answer".
            code = json.getInt("return_code");
            message = json.optString("return_msg");
            JSONObject params = json.optJSONObject("return_params");
            // A missing or non-object return_params gives an empty object, so getData() is never
            // null and optX calls on it return their defaults.
            data = params == null ? new JSONObject() : params;
        } catch (JSONException e) {
            throw new AppPaserException("bad answer", e);
        }
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public JSONObject getData() {
        return data;
    }
}
