/*
 * Stand-in for SFPayAdapter of the payment SDK (com.belsanex.cn.ganga.offline.basic): a channel's
 * pay adapter, with the members the channel adapter implements.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	boolean isPaid(Context context, String payPointId);

	void pay(Context context, String pointId, SFIPayResultListener listener);

	boolean recharge(Context context, String pointId, int price, String name, String description,
			SFIPayResultListener listener);

	void setPaid(Context context, String payPointId);

	byte[] call(Context context, byte[] request);

	void showUI(Context context);
}
