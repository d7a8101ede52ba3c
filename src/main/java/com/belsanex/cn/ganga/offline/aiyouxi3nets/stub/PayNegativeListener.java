/*
 * Button callback that forwards to the adapter's payCancel with a null argument, the same call the
 * dialog's cancel listener makes.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.DialogInterface;

/**
 * Cancel button of the purchase dialog shown by showUI: reports the payment as cancelled.
 */
final class PayNegativeListener implements DialogInterface.OnClickListener {
	private final EgamePayAdapter owner;

	PayNegativeListener(EgamePayAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.payCancel(null);
	}
}
