/*
 * Sells products by SMS: the app calls getInstance, registerSmsReceiver, then order, and
 * startOrder records the order in AppConfig before a background task looks the product up in a
 * bundled CSV table, checks for a SIM or network operator, and sends the purchase SMS. An early
 * failure comes back as a Message carrying a PurchaseCode and the order id. The sent and delivered
 * reports arrive as broadcasts at the registered SMSReceiver. Results go to a ResponseHandler on a
 * dedicated HandlerThread, which holds this instance so it can reach the listener of the latest
 * order.
 */
package mm.yp.purchasesdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.SmsManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import mm.yp.purchasesdk.sms.SMSReceiver;
import mm.yp.purchasesdk.util.AppConfig;
import mm.yp.purchasesdk.util.DeviceChecker;
import mm.yp.purchasesdk.util.Logger;

public class YPPurchase {

    /**
     * Created lazily by getInstance; one instance shares the response thread, the receiver and the
     * task runner across all orders.
     */
    private static YPPurchase sInstance = null;

    public static final String TAG = YPPurchase.class.getSimpleName();

    Handler handler;
    public Handler responseHandler;
    // The listener of the latest order, which ResponseHandler calls.
    OnSMSPurchaseListener listener;
    private HandlerThread responseThread;

    private SMSReceiver smsReceiver = null;
    private static final String PRODUCT_TABLE = "products.csv";

    /**
     * Keeps the order in AppConfig, then on taskRunner's thread checks the product and the SIM and
     * sends the purchase SMS; its sent report reaches SMSReceiver.
     */
    private void startOrder(final Context context, final String productID, int payType, boolean confirm, OnSMSPurchaseListener listener, final String orderID, String contentId) {
        // These static writes come before the task is queued, so the task and later code
        // (DeviceChecker, SMSReceiver) can read the context and order details. A second order
        // overwrites them.
        AppConfig.setContext(context);
        AppConfig.setProductCode(productID);
        AppConfig.setOrderId(orderID);
        AppConfig.setContentId(contentId);
        // Only the latest order's listener is kept, so an earlier order's outcome goes to the
        // newer listener.
        this.listener = listener;
        taskRunner.run(new Callable<Message>() {
            @Override
            public Message call() {
                PayInfo payInfo = getPayInfo(context, productID);
                // An unknown product is reported before the SIM check, so a device without a SIM
                // still gets PRODUCT_UNKNOWN for a bad code.
                if (payInfo == null) {
                    return Message.obtain(null, PurchaseCode.PRODUCT_UNKNOWN, orderID);
                }
                if (!DeviceChecker.isSupported()) {
                    return Message.obtain(null, PurchaseCode.NO_SIM, orderID);
                }
                // Name and price are stored only once the product and device have passed, so they
                // stay from the previous order when an order fails early.
                AppConfig.setProductName(payInfo.productName);
                AppConfig.setProductPrice(payInfo.price);
                Intent sent = new Intent(SMSReceiver.ACTION_SMS_SENT)
                        .putExtra(SMSReceiver.EXTRA_ORDER_ID, orderID);
                Intent delivered = new Intent(SMSReceiver.ACTION_SMS_DELIVERED)
                        .putExtra(SMSReceiver.EXTRA_ORDER_ID, orderID);
                // Request code 0 with FLAG_UPDATE_CURRENT means every order reuses the same
                // PendingIntent per action and replaces its order-id extra, so the report carries
                // the id of the most recent order.
                SmsManager.getDefault().sendTextMessage(payInfo.smsNumber, null, payInfo.smsText,
                        PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_UPDATE_CURRENT),
                        PendingIntent.getBroadcast(context, 0, delivered, PendingIntent.FLAG_UPDATE_CURRENT));
                // No message here; the outcome of the send is reported through the broadcasts
                // above.
                return null;
            }
        });
    }
    /**
     * Field initializers run before the constructor body whatever their position, so taskRunner
     * already exists when the constructor calls setHandler.
     */
    private TaskRunner taskRunner = new TaskRunner("purchase-task");

    private YPPurchase() {
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver();
        }
        responseThread = new HandlerThread("Response-thread");
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        responseThread.start();
        Looper lp = responseThread.getLooper();
        responseHandler = new ResponseHandler(this,lp);
        taskRunner.setHandler(responseHandler);
        // Reads the log level from AppConfig at this moment, so setLogLevel must be called before
        // the first getInstance to take effect.
        Logger.init();
    }

    /**
     * Looks the product up in the product table in the app's assets, a CSV file of code, SMS
     * number, SMS text, name and price; null when the table does not list it.
     */
    public PayInfo getPayInfo(Context context, String productCode) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(PRODUCT_TABLE), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] columns = line.split(",");
                // The first matching row wins. Rows without exactly five columns are skipped: a
                // comma inside a field gives more than five, and an empty last column gives four,
                // because split drops trailing empty strings. Example: "P1,N,T,Coin,2" yields
                // number N, text T, name Coin, price 2.
                if (columns.length == 5 && columns[0].equals(productCode)) {
                    return new PayInfo(columns[1], columns[2], columns[3], columns[4]);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable table is logged and treated like an unlisted product, so the
            // caller reports PRODUCT_UNKNOWN.
            Logger.errorWithException(TAG, "product table unreadable", e);
        }
        return null;
    }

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
     * Must be called before order, or the sent and delivered reports for that order reach no
     * receiver here. Both actions share one receiver instance.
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

    public void order(Context context,String productId, OnSMSPurchaseListener listener, String orderId, String contentId) {
            // Always passes payType 1 and confirm false to startOrder.
            this.startOrder(context, productId, 1, false, listener, orderId, contentId);
    }
}
