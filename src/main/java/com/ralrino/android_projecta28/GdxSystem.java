/*
 * Static globals shared by the game: the active Game, a tween manager, an event object and the
 * screen size.
 */
package com.ralrino.android_projecta28;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.ralrino.android_projecta28.tools.BsuEvent;

public class GdxSystem {

	static public Game 			game = null;
	static public TweenManager 	tweenManager = new TweenManager();
	static public BsuEvent		bevent = null;
	
	/**
	 * These are mutable defaults; the getters return whatever was last assigned.
	 */
	static public int screenWidth = 800;
	static public int screenHeight = 480;
	
	static public int getWidth() {
		return screenWidth;
	}
	
	static public int getHeight() {
		return screenHeight;
	}
}
