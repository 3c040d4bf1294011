/*
 * Supplies TLS sockets to the Apache HttpClient connection layer from one SSLContext set up in the
 * constructor. createSocket makes unconnected TLS sockets, and connectSocket binds and connects
 * them using the timeouts from HttpParams. The four-argument createSocket layers TLS over an
 * already connected socket, as happens when tunnelling through a proxy.
 */
package com.pelvofen.updata.manager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * An https socket factory that accepts every server certificate and host name, for update
 * servers with self-signed certificates. It implements the client's LayeredSocketFactory itself,
 * so it works with both the platform's and the full Apache client's SSLSocketFactory.
 */
public class USSLSocketFactory implements LayeredSocketFactory {

	private final javax.net.ssl.SSLSocketFactory factory;

	public USSLSocketFactory() {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new TrustAllManager() }, null);
			factory = context.getSocketFactory();
		} catch (GeneralSecurityException e) {
			// A GeneralSecurityException, such as one for a missing TLS provider, is rethrown
			// unchecked, so construction fails at once.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Socket createSocket() throws IOException {
		return factory.createSocket();
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress,
			int localPort, HttpParams params) throws IOException {
		Socket socket = sock != null ? sock : createSocket();
		// Binds only when a local address or port is requested; a negative port becomes 0, an
		// ephemeral port. For example, a null address with port 5000 binds the wildcard address on
		// 5000.
		if (localAddress != null || localPort > 0) {
			socket.bind(new InetSocketAddress(localAddress, localPort < 0 ? 0 : localPort));
		}
		// The host name is resolved here. A connection timeout of 0 in params means connect waits
		// without limit.
		socket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
		// The read timeout applies only after the connect, to later reads on the socket.
		socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
		return socket;
	}

	@Override
	public boolean isSecure(Socket sock) {
		// True only for sockets that are SSLSocket instances, such as those made by this factory.
		return sock instanceof SSLSocket;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {
		return factory.createSocket(socket, host, port, autoClose);
	}

	private static class TrustAllManager implements X509TrustManager {
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}
}
