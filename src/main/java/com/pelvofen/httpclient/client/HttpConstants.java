package com.pelvofen.httpclient.client;

/**
 * Where the app's API server is. The address is a setting: the system property "app.server"
 * (for example http://127.0.0.1:8089), else this machine.
 */
public class HttpConstants {

    /** Test host or production host, for pages the app opens by address. */
    public static boolean isTest = true;

    /**
     * Read once when the class loads. Setting the property later has no effect unless SERVER
     * itself is reassigned.
     */
    public static String SERVER = System.getProperty("app.server", "http://127.0.0.1:8089");

    /** The API entry: every api name is posted here. */
    public static String getApiUrl() {
        return SERVER + "/api";
    }

    /** The file upload entry. */
    public static String getFileUrl() {
        return SERVER + "/file";
    }

    public static final String APP_ID = "1";

    public static final String APP_KEY = "patient";

    public static final String APP_VERSION = "1.0";

    /**
     * In milliseconds: 20 s for connect and 20 s for read.
     */
    public static final int TIMEOUT = 20000;
}
