/*
 * Declares the ENEMY enum with the two constants E1 and E2.
 */
package com.ralrino.android_projecta28.data;

public class FileEnemy {
	public enum ENEMY{
		E1,E2;
	}

}
