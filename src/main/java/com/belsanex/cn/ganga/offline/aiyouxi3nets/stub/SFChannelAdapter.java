/*
 * Holds one SDK adapter and one pay adapter per channel instance, created with the channel. Every
 * getter call returns the same object, so state kept by the pay adapter lasts as long as the
 * channel.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFChannelInterface;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

/**
 * The Egame channel, named by the string resource sf_class_name: SFCommonSDKInterface creates it
 * and takes its SDK and pay adapters from it.
 */
public final class SFChannelAdapter implements SFChannelInterface {
	private final EgameSdkAdapter sdkAdapter = new EgameSdkAdapter();
	private final EgamePayAdapter payAdapter = new EgamePayAdapter();

	@Override
	public SFBasicAdapterBase getSdkAdapter() {
		return sdkAdapter;
	}

	@Override
	public SFPayAdapter getPayAdapter() {
		return payAdapter;
	}
}
