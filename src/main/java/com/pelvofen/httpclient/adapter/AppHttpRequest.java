/*
 * Connects the generic request runner to the JSON API. Params collect in one JSONObject through
 * add. Each request wraps them with the api name and session via HttpClient, posts the result as
 * text, and AppHttpResult parses the answer.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One API call: the api name and its params, posted once per request().
 */
public class AppHttpRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {

    public String apiName;

    /**
     * Params stay across requests, and add with an existing key replaces its value, so the paged
     * subclass's page_no and page_size are overwritten for each page.
     */
    protected JSONObject params = new JSONObject();

    public AppHttpRequest(Activity activity, RequestCallback<V> callback) {
        super(activity, callback);
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void add(String key, Object value) {
        try {
            // In org.json, a null value removes the key; a put that fails, such as one with a
            // non-finite number, is only printed, and the request goes on without that param.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getParams() {
        return getHttpClient().getRequestParams(apiName, params, getSession());
    }

    @Override
    public AppHttpResult getParse(String result) throws AppPaserException {
        return new AppHttpResult(result);
    }

    @Override
    public boolean preRequest() {
        // Without an api name, request() returns before onStart, so the callback hears nothing at
        // all.
        return apiName != null;
    }

    @Override
    public String httpRequest() throws AppHttpException {
        return getHttpClient().post(getParams().toString());
    }
}
