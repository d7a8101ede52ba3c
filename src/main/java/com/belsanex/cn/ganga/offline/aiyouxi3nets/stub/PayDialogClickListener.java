/*
 * Handles the pay dialog's positive button. It posts message 1 to the adapter's handler, the same
 * request pay sends, and then dismisses the dialog.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.Context;
import android.content.DialogInterface;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class PayDialogClickListener implements DialogInterface.OnClickListener {
    private EgamePayAdapter owner;
    private final Context context;

    PayDialogClickListener(EgamePayAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Creates the handler if pay has not done so; this needs the adapter's context to be set
        // already.
        this.owner.ensureHandler();
        if (this.owner.handler != null) {
            this.owner.handler.sendEmptyMessage(1);
        }
        dialog.dismiss();
        SFUtilsInterface.sp(false);
    }
}
