/*
 * Reports the system pause state; as written it always returns false.
 */
package com.ralrino.android_projecta28.game;

public class GameScene {
	public static boolean isSystemPause(){
		return false;
	}
}
