/*
 * Hooks the Egame SDK into the base adapter's lifecycle: SDK init on start, analytics pause and
 * resume, the SDK's exit prompt and its more-games page.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public final class EgameSdkAdapter extends SFBasicAdapterBase {
    SFGameExitListener exitListener;

    @Override
    public final void onInit(Context context) {
        super.onInit(context);
        // The context must be an Activity; any other Context throws ClassCastException here, as it
        // does in onExit and viewMoreGames.
        EgamePay.init((Activity) context);
    }

    @Override
    public final void onDestroy(Context context) {
        super.onDestroy(context);
    }

    @Override
    public final void onPause(Context context) {
        super.onPause(context);
        EgameAgent.onPause(context);
    }

    @Override
    public final void onResume(Context context) {
        super.onResume(context);
        EgameAgent.onResume(context);
    }

    @Override
    public final void onExit(Context context, SFGameExitListener listener) {
        // Stored before the prompt opens because EgameExitCallback reads this field when the user
        // answers.
        this.exitListener = listener;
        EgamePay.exit((Activity) context, new EgameExitCallback(this));
    }

    @Override
    public final boolean isMusicEnabled(Context context) {
        return true;
    }

    @Override
    public final void viewMoreGames(Context context) {
        EgamePay.moreGame((Activity) context);
    }
}
