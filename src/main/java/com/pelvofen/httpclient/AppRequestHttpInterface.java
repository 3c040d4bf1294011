/*
 * Contract for a JSON API request: getParams and getSession supply the payload, httpRequest
 * performs the call through getHttpClient and returns the response text, and getParse converts
 * that text into the result type.
 */
package com.pelvofen.httpclient;

import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public interface AppRequestHttpInterface<T extends AppHttpResultInterface> {

    int POST_FAILURE = 3;
    int POST_RESULT = 2;
    int ERROR_MESSAGE = 1;

    HttpClient getHttpClient();

    JSONObject getParams();

    String getSession();

    T getParse(String result) throws AppPaserException;

    void request();

    String httpRequest() throws AppHttpException;

    void cancel();

    boolean preRequest();
}
