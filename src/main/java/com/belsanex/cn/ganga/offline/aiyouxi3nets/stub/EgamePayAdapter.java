/*
 * Runs a purchase through the Egame payment SDK for a numeric pay point id and reports the
 * outcome. pay looks the point up in PayManager's PayInfo, stores the listener and context, and
 * posts message 1 to a main-looper handler. showUI offers a dialog whose positive button posts the
 * same message. The SDK then calls payCancel, payFailed or paySuccess. Each final outcome notifies
 * the caller's listener first, and then reportResult writes a binary record. The fields hold
 * per-request state, so pay must run before any callback arrives.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Map;

public final class EgamePayAdapter implements EgamePayListener, SFPayAdapter {
    Context context = null;
    PayPoint payPoint = null;

    private PayManager payManager = null;
    /**
     * Payments still owed for the current point. It is reset from repeatCount on each pay and
     * counted down in paySuccess.
     */
    private int remainingCount = 0;
    Handler handler = null;
    SFIPayResultListener resultListener;

    /**
     * Encoded button and title text for showUI, turned into Strings with the platform's default
     * charset.
     */
    private final byte[] positiveLabel = {-25, -95, -82, -24, -82, -92};
    private final byte[] negativeLabel = {-27, -113, -106, -26, -74, -120};
    private final byte[] titleLabel = {-26, -72, -87, -23, -90, -88, -26, -113, -112, -25, -92, -70};

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final boolean isPaid(Context context, String payPointId) {
        return false;
    }

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final void pay(Context context, String pointId, SFIPayResultListener listener) {
        try {
            this.payPoint = null;
            this.resultListener = listener;
            this.context = context;
            this.payManager = PayManager.getInstance();
            PayInfo info = this.payManager.getPayInfo();
            // A non-numeric id throws NumberFormatException, which lands in the catch below
            // without any listener callback.
            int id = Integer.parseInt(pointId);
            for (PayPoint point : info.points) {
                if (point.id == id) {
                    this.payPoint = point;
                    // a pay point may need several successive payments
                    this.remainingCount = this.payPoint.repeatCount;
                    break;
                }
            }
            if (this.payPoint == null) {
                new Exception("DONT FIND PAY POINT");
            }
            // The handler is created lazily on the context's main looper and then reused, so later
            // pay calls keep the first context's looper.
            ensureHandler();
            if (this.handler != null) {
                this.handler.sendEmptyMessage(1);
            }
        } catch (Throwable ex) {
            SFUtilsInterface.sp(false);
        }
    }

    @SuppressLint("NewApi")
	final void ensureHandler() {
        if (this.handler == null) {
            this.handler = new PayHandler(this, this.context.getMainLooper());
        }
    }

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final boolean recharge(Context paramContext, String paramString1,
            int paramInt, String paramString2, String paramString3, SFIPayResultListener paramIPayResultListener) {
        return false;
    }

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final void setPaid(Context paramContext, String paramString) {
    }

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final byte[] call(Context context, byte[] request) {
        return null;
    }

    @Override // com.belsanex.cn.ganga.offline.basic.SFPayAdapter
    public final void showUI(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        try {
            builder.setTitle(new String(this.titleLabel));
            // If no pay point matched, payPoint is null here and the resulting exception is
            // absorbed by the catch.
            builder.setMessage(this.payPoint.description);
            builder.setPositiveButton(new String(this.positiveLabel), new PayDialogClickListener(this, context));
            builder.setNegativeButton(new String(this.negativeLabel), new PayNegativeListener(this));
            builder.setOnCancelListener(new PayCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            // Applied after show. Touches outside the dialog do not dismiss it, which leaves the
            // buttons or a back-key cancel as the ways out.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Throwable ex) {
            SFUtilsInterface.sp(false);
        }
    }

    /**
     * Builds a binary record tagged 118 from the pay point id and price, the result code, a
     * timestamp and a message. The code is 0 for success and 65535 for cancel or failure. Any
     * error while building or sending the record is swallowed, so reporting cannot disturb the
     * payment callbacks.
     */
    final void reportResult(int resultCode, String message) {
        try {
            IPW ipw = SFUtilsInterface.iw();
            ipw.writeI32(118);
            ipw.writeU32(0);
            ipw.writeI64(SFUtilsInterface.gi());
            ipw.writeI32(this.payPoint.id);
            ipw.writeI32(SFUtilsInterface.gv(SFChannelAdapter.class.getName()));
            ipw.writeUTF8WithLength(SFUtilsInterface.gc(SFChannelAdapter.class.getName()), 2);
            ipw.writeI32(this.payPoint.price);
            ipw.writeI16(resultCode);
            ipw.writeI64(System.currentTimeMillis());
            ipw.writeUTF8WithLength(message, 2);
            // Goes with the zero written as the second field: once all fields are written, the
            // total length minus 8 is written with offset 4.
            ipw.writeI32At(ipw.getLength() - 8, 4);
            SFUtilsInterface.a(ipw.toByteArray(), ipw.getLength());
            SFUtilsInterface.up(this.context);
        } catch (Throwable ex) {
        }
    }

    @Override // cn.egame.terminal.paysdk.EgamePayListener
    public final void payCancel(Map map) {
        // The caller's listener hears the result before the report and the cleanup run.
        this.resultListener.onCanceled("CANCEL");
        reportResult(65535, "CANCEL");
        SFUtilsInterface.sp(false);
    }

    @Override // cn.egame.terminal.paysdk.EgamePayListener
    public final void payFailed(Map map, int errorCode) {
        this.resultListener.onFailed("FAILED");
        Log.e("ganga", new StringBuilder(String.valueOf(errorCode)).toString());
        // The numeric error code becomes the report message text; code 1002, for example, is sent
        // as "1002".
        reportResult(65535, new StringBuilder(String.valueOf(errorCode)).toString());
        SFUtilsInterface.sp(false);
    }

    @Override // cn.egame.terminal.paysdk.EgamePayListener
    public final void paySuccess(Map map) {
        // With repeatCount 3, the first two successes drop the count to 2 and then 1, each time
        // posting message 1 again. The third success finds 1 and finishes. A count of 0 or 1
        // finishes on the first success.
        if (this.remainingCount > 1) {
            this.remainingCount--;
            if (this.handler != null) {
                this.handler.sendEmptyMessage(1);
            }
        } else {
            this.resultListener.onSuccess("SUCCESS");
            SFUtilsInterface.s(SFUtilsInterface.getCtx(), this.payPoint.id, this.payPoint.productCode, this.payPoint.productKey);
            reportResult(0, "SUCCESS");
            SFUtilsInterface.sp(false);
        }
    }
}
