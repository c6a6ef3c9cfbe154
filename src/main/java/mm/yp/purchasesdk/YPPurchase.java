package mm.yp.purchasesdk;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import mm.yp.purchasesdk.sms.SMSReceiver;
import mm.yp.purchasesdk.util.Logger;

/**
 * Process-wide entry point for SMS purchases; obtain it through getInstance instead of
 * constructing it.
 */
public class YPPurchase {

    private static YPPurchase sInstance = null;

    public static final String TAG = YPPurchase.class.getSimpleName();

    Handler handler;
    Handler responseHandler;
    private HandlerThread responseThread;

    private SMSReceiver smsReceiver = null;
    private native void a(Context context, String productID, int payType, boolean confirm, OnSMSPurchaseListener listener, String orderID, String contentId);
    private TaskRunner taskRunner = new TaskRunner("purchase-task");

    /**
     * Starts a dedicated handler thread whose looper backs responseHandler, so task results arrive
     * off the caller's thread. The thread is not quit here, so it lasts as long as the process.
     */
    private YPPurchase() {
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver();
        }
        responseThread = new HandlerThread("Response-thread");
        responseThread.start();
        Looper lp = responseThread.getLooper();
        responseHandler = new ResponseHandler(this,lp);
        taskRunner.setHandler(responseHandler);
        Logger.d();
    }

    public native PayInfo getPayInfo(Context context, String productCode);

    /**
     * Creates the single shared instance on first call and returns that same instance afterwards.
     */
    public static YPPurchase getInstance() {
        if (sInstance == null) {
            sInstance = new YPPurchase();
        }
        return sInstance;
    }

    public static String getDescription(int code) {
        return PurchaseCode.getDescription(code);
    }

    public static String getReason(int code) {
        return PurchaseCode.getReason(code);
    }

    /**
     * Listens for both SMS sent and delivered broadcasts. Pair each call with
     * unregisterSmsReceiver on the same context.
     */
    public void registerSmsReceiver(Context context) {
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver();
        }
        IntentFilter intentFilter = new IntentFilter(SMSReceiver.ACTION_SMS_SENT);
        intentFilter.addAction(SMSReceiver.ACTION_SMS_DELIVERED);
        context.registerReceiver(smsReceiver, intentFilter);
    }

    public void unregisterSmsReceiver(Context context) {
        if (smsReceiver != null) {
            context.unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Always passes pay type 1 with confirm set to false.
     */
    public void order(Context context,String productId, OnSMSPurchaseListener listener, String orderId, String contentId) {
            this.a(context, productId, 1, false, listener, orderId, contentId);
    }
}
