/*
 * Handles the sent-status broadcast for a purchase SMS. The result code that came with the
 * broadcast becomes ORDER_OK or SMS_SEND_FAIL. That code and the order id from the intent extra
 * are posted to YPPurchase's responseHandler, and its looper then calls the order's listener.
 */
package mm.yp.purchasesdk.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mm.yp.purchasesdk.PurchaseCode;
import mm.yp.purchasesdk.YPPurchase;

/**
 * Takes the report that the purchase SMS was sent and hands its result on to YPPurchase.
 */
public class SMSReceiver extends BroadcastReceiver {
    public static final String ACTION_SMS_SENT = "mm.yp.purchasesdk.SMS_SENT";
    public static final String ACTION_SMS_DELIVERED = "mm.yp.purchasesdk.SMS_DELIVERED";
    public static final String EXTRA_ORDER_ID = "orderId";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SMS_SENT.equals(intent.getAction())) {
            // Any code other than RESULT_OK counts as a send failure, for example
            // SmsManager.RESULT_ERROR_GENERIC_FAILURE.
            int code = getResultCode() == Activity.RESULT_OK
                    ? PurchaseCode.ORDER_OK : PurchaseCode.SMS_SEND_FAIL;
            YPPurchase.getInstance().responseHandler
                    .obtainMessage(code, intent.getStringExtra(EXTRA_ORDER_ID)).sendToTarget();
        }
    }
}
