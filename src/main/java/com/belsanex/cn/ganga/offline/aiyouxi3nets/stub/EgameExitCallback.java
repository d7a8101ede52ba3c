/*
 * Passes the payment SDK's exit-prompt answer to the game exit listener stored on the adapter:
 * true for exit, false for cancel. If no listener is set, exit ends the process.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import cn.egame.terminal.paysdk.EgameExitListener;

final class EgameExitCallback implements EgameExitListener {
    private EgameSdkAdapter adapter;

    EgameExitCallback(EgameSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void exit() {
        if (this.adapter.exitListener != null) {
            this.adapter.exitListener.onGameExit(true);
        } else {
            System.exit(0);
        }
    }

    @Override
    public final void cancel() {
        // With no listener, a cancel is simply ignored.
        if (this.adapter.exitListener != null) {
            this.adapter.exitListener.onGameExit(false);
        }
    }
}
