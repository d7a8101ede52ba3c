/*
 * Base callback type whose every method body is empty, so a subclass overrides only what it
 * handles: state changes, named buttons, screen changes and analytics event records with a count,
 * a sum or segmentation.
 */
package com.ralrino.android_projecta28.tools;

import com.ralrino.android_projecta28.RalriNoMain;

import java.util.Map;

public abstract class BsuEvent
{
	public void notify(boolean state) {}
	public void notify(Object object, String butName) {}
	public void notify(Object object, RalriNoMain.ScreenType type) {}
	public void notify(RalriNoMain.ScreenType at, RalriNoMain.ScreenType nextScreen, boolean isLeft, boolean isRight, boolean isTop) {}
	public void notifyCountlyRecordEvent(String string, int mag) {}
	public void notifyCountlyRecordEvent(String key, int count, double sum) {}
	public void notifyCountlyRecordEvent(String key, Map<String, String> segmentation, int count) {}
	public void notifyCountlyRecordEvent(String key, Map<String, String> segmentation, int count, double sum) {}
}
