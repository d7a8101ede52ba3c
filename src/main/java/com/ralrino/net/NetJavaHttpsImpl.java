package com.ralrino.net;

import com.badlogic.gdx.net.NetJavaImpl;

/**
 * The HTTP(S) work behind HttpsNet: libGDX's NetJavaImpl sends each request on its own pool
 * thread through HttpURLConnection (the URL's scheme picks http or https) and answers its
 * listener there; cancelHttpRequest cancels a request that this instance started.
 */
public class NetJavaHttpsImpl extends NetJavaImpl {
}
