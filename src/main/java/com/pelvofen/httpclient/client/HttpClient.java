/*
 * Shared HTTP layer for the API. getRequestParams builds the envelope JSON; post sends it
 * URL-encoded as one form field, and postFile sends it with files as multipart. Both open a POST
 * connection through open and read the answer through read, which throws AppHttpException for any
 * status other than 200. IOExceptions also become AppHttpException, which the request runner
 * reports as an offline failure. Every call blocks, so it belongs on a worker thread.
 */
package com.pelvofen.httpclient.client;

import com.pelvofen.httpclient.exception.AppHttpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts API requests to the server: the request is one JSON object (api name, app keys, session,
 * params) sent as the form field "requestData"; the answer is the server's JSON text.
 */
public class HttpClient {

    private static HttpClient instance;

    /**
     * Synchronized so that two threads cannot each create an instance; one object holding no
     * per-request state serves every call.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) instance = new HttpClient();
        return instance;
    }

    public JSONObject getRequestParams(String apiName, JSONObject params, Object session) {
        JSONObject json = new JSONObject();
        try {
            json.put("api_name", apiName);
            json.put("app_id", HttpConstants.APP_ID);
            json.put("app_key", HttpConstants.APP_KEY);
            json.put("version", HttpConstants.APP_VERSION);
            // A null session is sent as an empty string, so session_id is always present in the
            // envelope.
            json.put("session_id", session == null ? "" : session);
            json.put("params", params == null ? new JSONObject() : params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String post(String requestData) throws AppHttpException {
        try {
            // The whole envelope is one form value: {"api_name":…} becomes
            // requestData=%7B%22api_name…, so any & or = inside the JSON cannot split the form.
            byte[] body = ("requestData=" + URLEncoder.encode(requestData, "UTF-8")).getBytes("UTF-8");
            HttpURLConnection conn = open(HttpConstants.getApiUrl());
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            return read(conn);
        } catch (IOException e) {
            throw new AppHttpException("network error", e);
        }
    }

    public String postFile(String requestData, ArrayList<File> files) throws AppHttpException {
        // The boundary is "----app" followed by the current time in milliseconds. Each part opens
        // with "--" plus the boundary, and the body ends with the boundary followed by "--".
        String boundary = "----app" + System.currentTimeMillis();
        try {
            HttpURLConnection conn = open(HttpConstants.getFileUrl());
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            // Unlike post, the requestData part here is written as raw JSON text, not URL-encoded.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"requestData\"\r\n\r\n"
                    + requestData + "\r\n").getBytes("UTF-8"));
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Files are sent as fields named file0, file1 and so on, in list order, with their
                // own file names.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file" + i
                        + "\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                copy(in, out);
                in.close();
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            return read(conn);
        } catch (IOException e) {
            throw new AppHttpException("network error", e);
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(HttpConstants.TIMEOUT);
        conn.setReadTimeout(HttpConstants.TIMEOUT);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException, AppHttpException {
        int code = conn.getResponseCode();
        // Any other status, for example 500, throws with that code, which reaches RequestFail as
        // statusCode along with online false.
        if (code != 200) {
            conn.disconnect();
            throw new AppHttpException(code, "http " + code);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copy(in, bytes);
        in.close();
        conn.disconnect();
        // The body is decoded as UTF-8 whatever charset the response declares.
        return bytes.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }
}
