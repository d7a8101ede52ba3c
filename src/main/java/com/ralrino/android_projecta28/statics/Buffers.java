package com.ralrino.android_projecta28.statics;

/**
 * 屏幕宽高.
 * 
 */
public class Buffers {
	/**
	 * 游戏宽.
	 */
	public static final int GAME_WIDTH = 800;
	/**
	 * 游戏高.
	 */
	public static final int GAME_HEIGHT = 480;
}
