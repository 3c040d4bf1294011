package com.pelvofen.httpclient.exception;

/**
 * The server's answer could not be parsed.
 */
public class AppPaserException extends Exception {

    public AppPaserException(String message) {
        super(message);
    }

    /**
     * Keeps the JSON error as the cause; only the message text reaches the callback.
     */
    public AppPaserException(String message, Throwable cause) {
        super(message, cause);
    }
}
