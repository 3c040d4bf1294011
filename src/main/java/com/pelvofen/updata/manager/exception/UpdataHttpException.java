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

	private int code;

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

	public void makeToast(Context ctx) {
		switch (this.getType()) {
		case 1:
			Toast.makeText(ctx, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(ctx, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(ctx, R.string.http_status_code_error,
					Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(ctx, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(ctx, R.string.io_exception_error, Toast.LENGTH_SHORT)
					.show();
			break;
		case 7:
			Toast.makeText(ctx, R.string.app_run_code_error, Toast.LENGTH_SHORT)
					.show();
			break;

		}

	}

	public static UpdataHttpException http(int code) {
		return new UpdataHttpException((byte) 3, code, null);
	}

	public static UpdataHttpException http(Exception exception) {
		return new UpdataHttpException((byte) 4, 0, exception);
	}

	public static UpdataHttpException socket(Exception exception) {
		return new UpdataHttpException((byte) 2, 0, exception);
	}

	public static UpdataHttpException io(Exception exception) {
		if ((exception instanceof UnknownHostException)
				|| (exception instanceof ConnectException))
			return new UpdataHttpException((byte) 1, 0, exception);
		if ((exception instanceof IOException)) {
			return new UpdataHttpException((byte) 6, 0, exception);
		}

		return run(exception);
	}

	public static UpdataHttpException network(Exception exception) {

		if ((exception instanceof UnknownHostException)
				|| (exception instanceof ConnectException)) {
			return new UpdataHttpException((byte) 1, 0, exception);
		}
		if ((exception instanceof HttpException))
			return http(exception);
		if ((exception instanceof SocketException)) {
			return socket(exception);
		}

		return http(exception);
	}

	public static UpdataHttpException run(Exception exception) {
		return new UpdataHttpException((byte) 7, 0, exception);
	}

}
