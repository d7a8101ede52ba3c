/*
 * Stand-in for EgameAgent, the statistics agent of China Telecom's Egame SDK
 * (cn.egame.terminal.sdk.log), with only the members the game calls: it records and logs them.
 */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EgameAgent {
	/** Every call, in order: "onPause", "onResume". */
	public static final List<String> calls = new ArrayList<String>();

	private EgameAgent() {
	}

	private static void record(String call) {
		calls.add(call);
		Log.i("EgameAgent", call);
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onResume(Context context) {
		record("onResume");
	}
}
