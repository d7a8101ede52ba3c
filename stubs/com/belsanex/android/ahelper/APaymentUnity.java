/*
 * Stand-in for APaymentUnity of the payment SDK's helper (com.belsanex.android.ahelper), with only
 * getUserId: the id of this install, made once and kept in the app's preferences.
 */
package com.belsanex.android.ahelper;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class APaymentUnity {
	private APaymentUnity() {
	}

	public static synchronized long getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("apayment", Context.MODE_PRIVATE);
		long id = prefs.getLong("userid", 0);
		if (id == 0) {
			id = 1 + new SecureRandom().nextInt(Integer.MAX_VALUE - 1);
			prefs.edit().putLong("userid", id).apply();
		}
		return id;
	}
}
