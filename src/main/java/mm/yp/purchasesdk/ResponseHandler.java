/*
 * Delivers results on the given looper to whatever listener YPPurchase holds when the message
 * arrives, not the one held when it was sent. With no listener the result is dropped, and msg.obj
 * must be a String or null.
 */
package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands an order's result (what: the PurchaseCode, obj: the order id) to the order's listener.
 */
class ResponseHandler extends Handler {
    private final YPPurchase purchase;

    ResponseHandler(YPPurchase purchase, Looper looper) {
        super(looper);
        this.purchase = purchase;
    }

    @Override
    public void handleMessage(Message msg) {
        OnSMSPurchaseListener listener = purchase.listener;
        if (listener != null) {
            listener.onBillingFinish(msg.what, (String) msg.obj);
        }
    }
}
