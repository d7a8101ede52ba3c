/*
 * Stand-in for MobclickAgent of the Umeng analytics SDK (com.umeng.analytics), with only the
 * members the game calls. It sends nothing anywhere: it records what it is sent, in order, and logs
 * it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
	/** Everything sent, in order: "updateOnlineConfig", "onEvent levelStart", "onPageStart level_0-1-1", "onPageEnd ...", "onPause", "onResume". */
	public static final List<String> sent = new ArrayList<String>();

	private MobclickAgent() {
	}

	private static void record(String entry) {
		sent.add(entry);
		Log.i("MobclickAgent", entry);
	}

	public static void updateOnlineConfig(Context context) {
		record("updateOnlineConfig");
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent " + eventId);
	}

	public static void onPageStart(String page) {
		record("onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		record("onPageEnd " + page);
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onResume(Context context) {
		record("onResume");
	}
}
