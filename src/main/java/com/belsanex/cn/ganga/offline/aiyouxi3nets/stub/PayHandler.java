/*
 * Handler that turns message 1 into one EgamePay.pay call on the looper it was built with. The
 * tool alias comes from the adapter's current payPoint, and the adapter is passed as the listener,
 * so the payment result comes back to it.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the adapter's payment steps on the main looper. Message 1 pays the adapter's current pay
 * point once through EgamePay, which answers the adapter.
 */
final class PayHandler extends Handler {
	private final EgamePayAdapter adapter;

	PayHandler(EgamePayAdapter adapter, Looper looper) {
		super(looper);
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 1) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("toolsAlias", adapter.payPoint.productCode);
			// adapter.context must be an Activity, or this cast throws.
			EgamePay.pay((Activity) adapter.context, params, adapter);
		}
	}
}
