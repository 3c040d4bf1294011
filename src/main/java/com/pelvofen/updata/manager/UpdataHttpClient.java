/*
 * Downloads an update file with progress reporting, and fetches update information with retries.
 * downloadUpdataFile streams a URL into a file and reports to a Handler: what 1 carries total and
 * downloaded bytes, and what 3 signals completion. getUpdataInfo posts the config as one
 * form-encoded JSON field and shuts the shared client down afterwards. The static httpClient, cm
 * and httpParams are shared state: getHttpClient and the builders overwrite them, and close clears
 * them.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdataHttpClient {
	private static final String TAG = "UpdataHttpClient";
	private static final boolean DEBUG = UpdataConstants.DEBUG;
	
	private static final int TIMEOUT_SOCKET = 20000;
	private static final int TIMEOUT_CONNECTION = 20000;
	private static final int SOCKET_BUFFER_SIZE = 16 * 1024;
	
	/**
	 * Compared with the config's app type type. TYPE_INT sends the app type as a JSON number; any
	 * other value sends it as a string.
	 */
	public static final String TYPE_INT = "int";
	public static final String TYPE_STRING = "String";
	
	private UpdataHttpClient() { }
	
	public static void downloadUpdataFile(String url, File file, Handler handler)throws Exception {
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		FileOutputStream os = null;
		
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_CONNECTION);
			conn.setReadTimeout(TIMEOUT_SOCKET);
			if (conn.getResponseCode() != 200) throw new Exception("下载失败");
			
			int comSize = conn.getContentLength();
			// An existing file whose length equals the reported content length counts as finished
			// and is reported complete without downloading. Any other existing file is deleted and
			// rewritten. Without a length header getContentLength gives -1, which never matches.
			if(file.exists()){
				if(comSize == file.length()){
					// already fully downloaded
					handler.sendEmptyMessage(3);
					return;
				}else{
					file.delete();
				}
			}
			
			file.createNewFile();
			
			inputStream = conn.getInputStream();
			os = new FileOutputStream(file, false);
			
			byte buffer[] = new byte[4096];
			int readsize = 0;
			int downLoadSize = 0;
			int loadSize = 0;
			while ((readsize = inputStream.read(buffer)) > 0) {
			    os.write(buffer, 0, readsize);
			    downLoadSize += readsize; // 时时获取下载到的大小
			// 每当超过20K的时候，我们才发送一次更新
			    loadSize += readsize;
			    // With full 4096-byte reads, loadSize is 20480 after five reads, which is not
			    // above 20 * 1024. The message therefore goes out after the sixth read, at 24576
			    // bytes, and the counter restarts.
			    if (loadSize > 20 * 1024) {
			    	seedMessage(handler, comSize, downLoadSize);
			    	loadSize = 0;
			    }
			}
			handler.sendEmptyMessage(3);
			return;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} catch (IOException e) {
			e.printStackTrace();
			throw new Exception("下载失败");
		} finally {
			if (conn != null)
				conn.disconnect();
			if(inputStream != null)
				inputStream.close();
			if(os != null)
				os.close();
		}
	}
	
	/**
	 * arg1 is the total size from the response header, and arg2 is the bytes written so far.
	 */
	private static void seedMessage(Handler handler, int comSize, int downLoadSize){
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = comSize;
		msg.arg2 = downLoadSize;
		handler.sendMessage(msg);
	}

	public static String getUpdataInfo(Updataconfig configs) throws UpdataHttpException {

		DefaultHttpClient httpClient;
		if(configs.getClient() == null){
			httpClient = getHttpClient();
		}else{
			httpClient = configs.getClient();
		}
		
		HttpPost httpPost = getHttpPost(configs.getUrl());
        int requestCount = 0;
        // Up to three attempts are made. A connect timeout or other IOException aborts the post,
        // waits one second and retries. The third failure throws: a timeout as an http exception,
        // other I/O errors as a network exception.
        do {
            try {
            	// The entity is rebuilt on every attempt, so a retry after abort posts a new body.
            	httpPost.setEntity(getRequestEntity(configs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                int responseCode = httpResponse.getStatusLine().getStatusCode();
                if (responseCode != 200) {
                	httpPost.abort();
                    throw UpdataHttpException.http(responseCode);
                }
                HttpEntity entity = httpResponse.getEntity();
                String str = EntityUtils.toString(entity);
                entity.consumeContent();

                if(DEBUG){Log.d(TAG, TAG + ":  " + str);}
                // close acts on the static client built by getHttpClient, even when the config
                // supplied its own client.
                close();
                return str;
            } catch (ConnectTimeoutException e) {
            	e.printStackTrace();
                ++requestCount;
            	httpPost.abort();
                if (requestCount < 3) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignore) {
                    }
                } else {
                    close();
                    throw UpdataHttpException.http(e);
                }
            } catch (IOException e) {
            	e.printStackTrace();
                ++requestCount;
            	httpPost.abort();
                if (requestCount < 3) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignore) {
                    }
                } else {
                    close();
                    throw UpdataHttpException.network(e);
                }
            }
        } while (requestCount < 3);
        close();
        return null;
	}
	
	/**
	 * Shuts down the static client's connection manager and clears all three static fields, so the
	 * next getHttpClient builds everything anew. Does nothing when no client exists.
	 */
	private static void close(){
		if(httpClient != null){
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
			cm = null;
			httpParams = null;
		}
	}

	/**
	 * The JSON takes its app key, app id and version key names from the config and adds fixed
	 * api_name and api_Channel keys. It also nests a params object with app type, expand value and
	 * version_num. The whole object goes out as a single UTF-8 URL-encoded form field named
	 * requestData.
	 */
	private static UrlEncodedFormEntity getRequestEntity(Updataconfig configs)
			throws UnsupportedEncodingException {
		JSONObject json = new JSONObject();
		JSONObject param = new JSONObject();
		try {
			json.put(configs.getAppkeyRequest(), configs.getAppkey());
			json.put(configs.getAppidRequest(), configs.getAppid());
			
			json.put("api_name", configs.getApiname());
			json.put("api_Channel", configs.getAppChannel());
			
			json.put(configs.getAppversionRequest(), configs.getAppversion());
			
			// With type "int", an app type of "2" is sent as 2. A non-numeric value throws
			// NumberFormatException, which the JSONException catch does not handle.
			if(TYPE_INT.equals(configs.getAppTypeType())){
				param.put(configs.getApptypeRequest(), Integer.parseInt(configs.getAppType()));
			}else{
			    param.put(configs.getApptypeRequest(), configs.getAppType());
			}
			param.put(configs.getAppexpadRequest(), configs.getAppExpand());
			param.put("version_num", configs.getAppversion());
			
			json.put("params", param);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if(DEBUG) {Log.d(TAG, json.toString());}
		ArrayList<NameValuePair> pairList = new ArrayList<NameValuePair>();

		BasicNameValuePair pair = new BasicNameValuePair("requestData", json
				.toString());
		pairList.add(pair);

		return new UrlEncodedFormEntity(pairList,
				"UTF-8");
	}

	/**
	 * Each call builds a new client and overwrites the static field. getHttpParams runs twice, so
	 * the connection manager and the client receive separate parameter objects with the same
	 * settings.
	 */
	public static synchronized DefaultHttpClient getHttpClient() {
		httpClient = new DefaultHttpClient(getCMWithDefaultSSL(getHttpParams()), getHttpParams());
		return httpClient;
	}

	private static HttpPost getHttpPost(String ip) {
		HttpPost httpPost = new HttpPost(ip);
		httpPost.addHeader("Content-type","application/x-www-form-urlencoded;charset=utf-8");
		httpPost.addHeader("Accept","application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		return httpPost;
	}

	private static BasicHttpParams getHttpParams() {
		httpParams = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);
		HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_CONNECTION);
		HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);
		HttpConnectionParams.setSocketBufferSize(httpParams,SOCKET_BUFFER_SIZE);
		HttpClientParams.setRedirecting(httpParams, false);
		HttpClientParams.setAuthenticating(httpParams, false);
		HttpProtocolParams.setUserAgent(httpParams, "health");
		return httpParams;
	}

	private static BasicHttpParams httpParams = null;

	private static ThreadSafeClientConnManager cm = null;

	private static DefaultHttpClient httpClient = null;

	/**
	 * Registers http on port 80 and https on port 443 using the factory from getDefaultSF, and
	 * replaces the static cm.
	 */
	private static ThreadSafeClientConnManager getCMWithDefaultSSL(
			BasicHttpParams httpParams) {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", getDefaultSF(), 443));
		cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		return cm;
	}

	/**
	 * Sets the browser-compatible hostname verifier on the shared default SSL factory. It also
	 * sets it as the process-wide default for HttpsURLConnection, which covers the connection
	 * opened by downloadUpdataFile.
	 */
	private static SocketFactory getDefaultSF() {
		SSLSocketFactory sslsf = SSLSocketFactory.getSocketFactory();
		HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		sslsf.setHostnameVerifier((X509HostnameVerifier) hostnameVerifier);
		HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		return sslsf;
	}

	private static SocketFactory getUSF() {
		return new USSLSocketFactory();
	}

	/**
	 * Builds fresh params and a fresh connection manager, stores the manager in cm, and registers
	 * the given factory for https on port 443. This replaces the default https scheme in that
	 * registry.
	 */
	public static void setSSL(SocketFactory ssl) {
		getCMWithDefaultSSL(getHttpParams()).getSchemeRegistry().register(
				new Scheme("https", ssl, 443));
	}
}
