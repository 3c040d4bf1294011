/*
 * Sends one API call that carries JSON parameters plus a list of files. add and addFile accumulate
 * them, and getParams wraps the parameters for the named API through the HTTP client. httpRequest
 * then posts that text together with the files. setApiName must be called before the request,
 * because getParams throws when the name is missing.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpFileRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {

    private String apiName;

    private JSONObject params;

    private ArrayList<File> files = new ArrayList<File>();

    public AppHttpFileRequest(Activity activity, RequestCallback<V> requestCallback) {
        super(activity, requestCallback);
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * The parameter object is created on first use. A JSONException from put is printed and that
     * key is simply not added, instead of aborting the request.
     */
    public void add(String key, Object value) {
        if (this.params == null) this.params = new JSONObject();
        try {
            this.params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addFile(File file) {
        this.files.add(file);
    }

    /**
     * Out-of-range indexes return false instead of throwing.
     */
    public boolean remove(int i) {
        if (i < 0 || i >= files.size()) return false;
        return files.remove(i) != null;
    }

    public boolean remove(File file) {
        if (file == null) return false;
        return files.remove(file);
    }

    @Override
    public JSONObject getParams() {
        HttpClient httpClient = getHttpClient();
        if (httpClient == null || apiName == null) {
            throw new NullPointerException("client or apiName is null");
        }

        if (params == null) params = new JSONObject();
        // file_count is rewritten on each call, so it matches the list at send time. With no files
        // the key is not written, but a count stored by an earlier call stays in params.
        if (files != null && !files.isEmpty()) {
            try {
                params.put("file_count", files.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return httpClient.getRequestParams(apiName, params, getSession());
    }

    @Override
    public AppHttpResult getParse(String result) throws AppPaserException {
        return new AppHttpResult(result);
    }

    @Override
    public boolean preRequest() {
        return true;
    }

    @Override
    public String httpRequest() throws AppHttpException {
        return getHttpClient().postFile(getParams().toString(), files);
    }

}
