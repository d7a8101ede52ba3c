/*
 * Implements the libgdx Net interface with one object: HTTP requests and their cancellation go to
 * a single shared NetJavaHttpsImpl. Client and server sockets come from libgdx's plain Java socket
 * classes, built fresh on each call. openURI opens nothing and returns false.
 */
package com.ralrino.net;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.NetJavaServerSocketImpl;
import com.badlogic.gdx.net.NetJavaSocketImpl;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;

public class HttpsNet implements Net {

	/**
	 * One instance per HttpsNet, so cancelHttpRequest reaches the same object that sendHttpRequest
	 * handed the request to.
	 */
	NetJavaHttpsImpl netJavaImpl = new NetJavaHttpsImpl();
	@Override
	public void cancelHttpRequest(HttpRequest httpRequest) {
		netJavaImpl.cancelHttpRequest(httpRequest);
	}

	@Override
	public Socket newClientSocket(Protocol protocol, String host, int port,
			SocketHints hints) {
		return new NetJavaSocketImpl(protocol, host, port, hints);
	}

	@Override
	public ServerSocket newServerSocket(Protocol protocol, int port,
			ServerSocketHints hints) {
		return new NetJavaServerSocketImpl(protocol, port, hints);
	}

	@Override
	public ServerSocket newServerSocket(Protocol protocol, String hostname, int port,
			ServerSocketHints hints) {
		return new NetJavaServerSocketImpl(protocol, hostname, port, hints);
	}

	@Override
	public boolean openURI(String URI) {
		return false;
	}

	@Override
	public void sendHttpRequest(HttpRequest httpRequest,
			HttpResponseListener httpResponseListener) {
		netJavaImpl.sendHttpRequest(httpRequest, httpResponseListener);
	}

}
