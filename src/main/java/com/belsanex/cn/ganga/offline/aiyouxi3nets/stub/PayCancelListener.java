/*
 * Dialog cancel callback that forwards to the adapter's payCancel with a null argument, the same
 * call the dialog's Cancel button makes.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.DialogInterface;

/**
 * The purchase dialog of showUI closed without a choice (back key): reports the payment as
 * cancelled.
 */
final class PayCancelListener implements DialogInterface.OnCancelListener {
	private final EgamePayAdapter owner;

	PayCancelListener(EgamePayAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.payCancel(null);
	}
}
