/*
 * Loads reward resources through SubReward; toState reloads them and then calls SubShop.toState.
 */
package com.ralrino.android_projecta28.sub;

public class SubRes {
	public static void createRes(){
		SubReward.createRes();
	}
	public static void toState(){
		createRes();
		SubShop.toState();
	}

	
}
