package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

/**
 * Forwards lifecycle, exit and more-games calls to the EgamePay and EgameAgent SDK classes.
 */
public final class EgameSdkAdapter extends SFBasicAdapterBase {
    SFGameExitListener exitListener;

    @Override
    public final void onInit(Context paramContext) {
        super.onInit(paramContext);
        // The context is cast to Activity, so onInit must receive an Activity.
        EgamePay.init((Activity) paramContext);
    }

    @Override
    public final void onDestroy(Context paramContext) {
        super.onDestroy(paramContext);
    }

    @Override
    public final void onPause(Context paramContext) {
        super.onPause(paramContext);
        EgameAgent.onPause(paramContext);
    }

    @Override
    public final void onResume(Context paramContext) {
        super.onResume(paramContext);
        EgameAgent.onResume(paramContext);
    }

    @Override
    public final void onExit(Context paramContext, SFGameExitListener paramExitListener) {
        // Stored before calling exit so that EgameExitCallback can read it when the SDK answers.
        this.exitListener = paramExitListener;
        EgamePay.exit((Activity) paramContext, new EgameExitCallback(this));
    }

    @Override
    public final boolean isMusicEnabled(Context paramContext) {
        // Always reports music as enabled.
        return true;
    }

    @Override
    public final void viewMoreGames(Context paramContext) {
        EgamePay.moreGame((Activity) paramContext);
    }
}
