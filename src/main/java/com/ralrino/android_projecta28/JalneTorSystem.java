/*
 * Static globals holding the RalriNoMain instance and a screen size that defaults to 800x480.
 */
package com.ralrino.android_projecta28;

public class JalneTorSystem {

	static public RalriNoMain 	game = null;
	static public int screenWidth = 800;
	static public int screenHeight = 480;
}
