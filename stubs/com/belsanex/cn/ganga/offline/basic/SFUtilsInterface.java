/*
 * Stand-in for SFUtilsInterface of the payment SDK (com.belsanex.cn.ganga.offline.basic), with only
 * the members the channel adapter calls. Payment records (a) wait in memory until up() stores them
 * in the app's file "sf_records"; nothing is sent anywhere.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belsanex.android.ahelper.APaymentUnity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SFUtilsInterface {
	/** The file, in the app's files directory, that up() appends the records to. */
	public static final String RECORDS_FILE = "sf_records";
	/** Set by SFBasicAdapterBase.onInit. */
	static Context ctx = null;
	private static boolean progress = false;
	private static final List<byte[]> pending = new ArrayList<byte[]>();

	private SFUtilsInterface() {
	}

	public static Context getCtx() {
		return ctx;
	}

	/** Shows or hides the SDK's progress indicator; this stand-in has none to draw, so it only keeps the state. */
	public static void sp(boolean show) {
		progress = show;
	}

	/** A new record writer. */
	public static IPW iw() {
		return new IPW();
	}

	/** The user id of this install. */
	public static long gi() {
		return APaymentUnity.getUserId(ctx);
	}

	/** The version of the channel whose adapter class is named: the app's version code. */
	public static int gv(String adapterClass) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** The channel whose adapter class is named: its package's name, less a final ".stub", after the last dot. */
	public static String gc(String adapterClass) {
		String pkg = adapterClass.substring(0, adapterClass.lastIndexOf('.'));
		if (pkg.endsWith(".stub")) {
			pkg = pkg.substring(0, pkg.length() - 5);
		}
		return pkg.substring(pkg.lastIndexOf('.') + 1);
	}

	/** Queues the first length bytes of a record. */
	public static void a(byte[] record, int length) {
		pending.add(Arrays.copyOf(record, length));
	}

	/** Appends the queued records to the file RECORDS_FILE and empties the queue. */
	public static void up(Context context) {
		try {
			FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), RECORDS_FILE), true);
			try {
				for (byte[] record : pending) {
					out.write(record);
				}
				pending.clear();
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Saves that a pay point has been paid. */
	public static void s(Context context, int pointId, String productCode, String productKey) {
		context.getSharedPreferences("sf_paid", Context.MODE_PRIVATE).edit()
				.putString(String.valueOf(pointId), productCode + "/" + productKey).apply();
	}
}
