/*
 * Listener contract with the same single notify(Object, String) method as IBsuEvent.
 */
package com.ralrino.android_projecta28.tools;

public interface IBsuEventListener {

	public void notify(Object object, String butName);

}
