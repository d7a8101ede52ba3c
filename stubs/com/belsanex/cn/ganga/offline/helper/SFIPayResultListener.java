/*
 * Stand-in for SFIPayResultListener of the payment SDK (com.belsanex.cn.ganga.offline.helper): the
 * outcome of a pay point's payment.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);

	void onCanceled(String msg);
}
