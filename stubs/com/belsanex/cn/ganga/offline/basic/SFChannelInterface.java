/*
 * Stand-in for the payment SDK's contract with a channel adapter
 * (com.belsanex.cn.ganga.offline.basic): the class that R.string.sf_class_name names implements it
 * and gives SFCommonSDKInterface the channel's SDK and pay adapters.
 */
package com.belsanex.cn.ganga.offline.basic;

public interface SFChannelInterface {
	SFBasicAdapterBase getSdkAdapter();

	SFPayAdapter getPayAdapter();
}
