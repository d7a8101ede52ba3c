/*
 * libGDX Net implementation that sends and cancels HTTP requests through NetJavaHttpsImpl, while
 * building server and client sockets with libGDX's plain Java socket classes. openURI always
 * returns false without opening anything.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.NetJavaServerSocketImpl;
import com.badlogic.gdx.net.NetJavaSocketImpl;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;
import com.ralrino.net.NetJavaHttpsImpl;

public class HttpsNet implements Net
{
	/**
	 * Created once per HttpsNet and used by both the send and the cancel method.
	 */
	NetJavaHttpsImpl netJavaImpl = new NetJavaHttpsImpl();

	@Override
	public void sendHttpRequest(HttpRequest httpRequest,
			HttpResponseListener httpResponseListener) 
	{
		netJavaImpl.sendHttpRequest(httpRequest,httpResponseListener);
	}

	@Override
	public void cancelHttpRequest(HttpRequest httpRequest) 
	{
		netJavaImpl.cancelHttpRequest(httpRequest);		
	}

	/**
	 * The socket factories bypass the HTTPS helper and return libGDX's standard Java socket
	 * implementations, passing protocol, host or hostname, port and hints through unchanged.
	 */
	@Override
	public ServerSocket newServerSocket(Protocol protocol, int port,
			ServerSocketHints hints) 
	{
		return new NetJavaServerSocketImpl(protocol,port,hints);
	}

	@Override
	public ServerSocket newServerSocket(Protocol protocol, String hostname, int port,
			ServerSocketHints hints) 
	{
		return new NetJavaServerSocketImpl(protocol,hostname,port,hints);
	}

	@Override
	public Socket newClientSocket(Protocol protocol, String host, int port,
			SocketHints hints) 
	{
		return new NetJavaSocketImpl(protocol,host,port,hints);
	}

	@Override
	public boolean openURI(String uri) {
		return false;
	}

}
