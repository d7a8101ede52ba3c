/*
 * Stand-in for SFBasicAdapterBase of the payment SDK (com.belsanex.cn.ganga.offline.basic): the
 * base of a channel's SDK adapter, with the members the channel adapter overrides. onInit keeps the
 * context for SFUtilsInterface.getCtx().
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public abstract class SFBasicAdapterBase {
	public void onInit(Context context) {
		SFUtilsInterface.ctx = context;
	}

	public void onDestroy(Context context) {
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public abstract void onExit(Context context, SFGameExitListener listener);

	public abstract boolean isMusicEnabled(Context context);

	public abstract void viewMoreGames(Context context);
}
