/*
 * Stand-in for EgamePay of China Telecom's Egame billing SDK (cn.egame.terminal.paysdk), with only
 * the members the game calls. It shows no payment screens: pay answers "unpaid" (payFailed) unless
 * a test's own call to answerPaid(true) has set it to pay; exit asks in an AlertDialog whose two
 * buttons call the listener's exit() and cancel(); init and moreGame only record the call.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EgamePay {
	/** The error code payFailed reports when nothing was paid. */
	public static final int NOT_PAID = -1;
	/** Every call, in order: "init", "pay TOOL9", "exit", "moreGame". */
	public static final List<String> calls = new ArrayList<String>();
	private static boolean paid = false;

	private EgamePay() {
	}

	/** Only tests call this: true makes pay answer paySuccess, false (the default) payFailed. */
	public static void answerPaid(boolean isPaid) {
		paid = isPaid;
	}

	private static void record(String call) {
		calls.add(call);
		Log.i("EgamePay", call);
	}

	public static void init(Activity activity) {
		record("init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		record("pay " + params.get("toolsAlias"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	public static void exit(final Activity activity, final EgameExitListener listener) {
		record("exit");
		// Dialogs belong to the UI thread; the game asks from its GL thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage("退出游戏？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.exit();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.cancel();
							}
						}).show();
			}
		});
	}

	public static void moreGame(Activity activity) {
		record("moreGame");
	}
}
