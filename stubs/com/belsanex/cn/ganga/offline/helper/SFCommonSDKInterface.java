/*
 * Stand-in for SFCommonSDKInterface of the payment SDK (com.belsanex.cn.ganga.offline.helper), with
 * only the members the game calls. It creates the channel adapter that the app's string resource
 * "sf_class_name" names and hands each call to that channel's SDK adapter.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFChannelInterface;

public final class SFCommonSDKInterface {
	private static SFChannelInterface channel = null;

	private SFCommonSDKInterface() {
	}

	/** The channel adapter named by R.string.sf_class_name, created on first use. */
	private static SFBasicAdapterBase sdk(Context context) {
		if (channel == null) {
			int id = context.getResources().getIdentifier("sf_class_name", "string", context.getPackageName());
			String name = context.getString(id);
			try {
				channel = (SFChannelInterface) Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("channel adapter " + name, e);
			}
		}
		return channel.getSdkAdapter();
	}

	public static void onInit(Activity activity) {
		sdk(activity).onInit(activity);
	}

	public static void onExit(Activity activity, SFGameExitListener listener) {
		sdk(activity).onExit(activity, listener);
	}

	public static boolean isMusicEnabled(Activity activity) {
		return sdk(activity).isMusicEnabled(activity);
	}
}
