/*
 * Wraps a failed update request in one checked exception that records a byte category and, for a
 * bad status code, the numeric code. Instances come only from the static factories, which sort the
 * cause by its exception class into network, socket, HTTP, IO or run categories. makeToast then
 * maps that category to a short toast message.
 */
package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

import com.pelvofen.updata.manager.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

public class UpdataHttpException extends Exception {

	private static final long serialVersionUID = 8826257579600226363L;

	public static final byte TYPE_NETWORK = 1;

	public static final byte TYPE_SOCKET = 2;

	public static final byte TYPE_HTTP_CODE = 3;

	public static final byte TYPE_HTTP_ERROR = 4;

	public static final byte TYPE_IO = 6;

	public static final byte TYPE_RUN = 7;

	private byte type;

	/**
	 * Only http(int) sets a real status code here; every other factory stores 0.
	 */
	private int code;

	/**
	 * The cause may be null, as http(int) passes none.
	 */
	private UpdataHttpException(byte type, int code, Exception excp) {
		super(excp);
		this.type = type;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public int getType() {
		return type;
	}

	/**
	 * TYPE_SOCKET and TYPE_HTTP_ERROR show the same string, and a type outside the six constants
	 * shows nothing. Toast.makeText needs a thread with a Looper, such as the main thread.
	 */
	public void makeToast(Context ctx) {
		switch (this.getType()) {
		case TYPE_NETWORK:
			Toast.makeText(ctx, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_SOCKET:
			Toast.makeText(ctx, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_HTTP_CODE:
			Toast.makeText(ctx, R.string.http_status_code_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_HTTP_ERROR:
			Toast.makeText(ctx, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_IO:
			Toast.makeText(ctx, R.string.io_exception_error, Toast.LENGTH_SHORT)
					.show();
			break;
		case TYPE_RUN:
			Toast.makeText(ctx, R.string.app_run_code_error, Toast.LENGTH_SHORT)
					.show();
			break;

		}

	}

	public static UpdataHttpException http(int code) {
		return new UpdataHttpException(TYPE_HTTP_CODE, code, null);
	}

	public static UpdataHttpException http(Exception exception) {
		return new UpdataHttpException(TYPE_HTTP_ERROR, 0, exception);
	}

	public static UpdataHttpException socket(Exception exception) {
		return new UpdataHttpException(TYPE_SOCKET, 0, exception);
	}

	/**
	 * UnknownHostException and ConnectException are IOException subclasses, so they are tested
	 * first or they would land in TYPE_IO. A cause that is not an IOException at all falls through
	 * to TYPE_RUN.
	 */
	public static UpdataHttpException io(Exception exception) {
		if ((exception instanceof UnknownHostException)
				|| (exception instanceof ConnectException))
			return new UpdataHttpException(TYPE_NETWORK, 0, exception);
		if ((exception instanceof IOException)) {
			return new UpdataHttpException(TYPE_IO, 0, exception);
		}

		return run(exception);
	}

	/**
	 * ConnectException extends SocketException, so testing it first keeps it as TYPE_NETWORK
	 * instead of TYPE_SOCKET. Anything matching no test, including a plain IOException, ends up as
	 * TYPE_HTTP_ERROR.
	 */
	public static UpdataHttpException network(Exception exception) {

		if ((exception instanceof UnknownHostException)
				|| (exception instanceof ConnectException)) {
			return new UpdataHttpException(TYPE_NETWORK, 0, exception);
		}
		if ((exception instanceof HttpException))
			return http(exception);
		if ((exception instanceof SocketException)) {
			return socket(exception);
		}

		return http(exception);
	}

	public static UpdataHttpException run(Exception exception) {
		return new UpdataHttpException(TYPE_RUN, 0, exception);
	}

}
