/*
 * Stores the latest touch point statically; begin and move update it, end leaves it.
 */
package com.ralrino.android_projecta28.game;

public class GameInput {
	private static float xPoint;
	private static float yPoint;
	
	public static float getX(){
		return xPoint;
	}
	
	public static float getY(){
		// Flips the stored y against 480, so a touch at 100 reads 380.
		return 480.0F - yPoint;
	}
	
	public static void setPosition(float x, float y){
		xPoint = x;
		yPoint = y;
	}
	
	public static void touchesBegan(float x, float y){
		setPosition(x, y);
	}
	
	public static void touchesEnded(float x, float y){
		
	}
	
	public static void touchesMoved(float x, float y){
		setPosition(x, y);
	}
}
