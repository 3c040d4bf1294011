package com.pelvofen.httpclient.exception;

/**
 * The server could not be reached or answered with an HTTP error.
 */
public class AppHttpException extends Exception {

    private final int code;

    public AppHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AppHttpException(String message, Throwable cause) {
        super(message, cause);
        // Code 0 marks a failure without an HTTP status, such as no connection.
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
