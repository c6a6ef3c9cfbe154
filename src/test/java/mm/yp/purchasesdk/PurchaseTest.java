/*
 * Drives YPPurchase from order to listener under Robolectric. An order sends its SMS
 * asynchronously, and ShadowSmsManager captures it. The test then fires that SMS's sent
 * PendingIntent with a chosen result code, which goes through SMSReceiver to the listener. Results
 * arrive on another thread, so they are collected in a blocking queue and read with timeouts.
 */
package mm.yp.purchasesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import mm.yp.purchasesdk.util.AppConfig;
import mm.yp.purchasesdk.util.DeviceChecker;
import mm.yp.purchasesdk.util.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Each result is stored as "code orderId", e.g. "0 order-1". A capacity of 4 is enough because
     * JUnit builds a fresh instance for every test and no test yields more than two results; add
     * throws once the queue is full.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<String>(4);
    private final OnSMSPurchaseListener listener = (code, orderId) -> results.add(code + " " + orderId);
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.setContext(app);
    }

    private void setSimOperator(String operator) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
    }

    /**
     * Clears the captured SMS first so that one from an earlier order is not mistaken for this
     * order's. It then polls up to 100 × 20 ms = 2 s and returns null if nothing was sent.
     */
    private ShadowSmsManager.TextSmsParams orderAndAwaitSms(String orderId) throws Exception {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        YPPurchase.getInstance().order(app, "30000001", listener, orderId, "content-1");
        for (int i = 0; i < 100 && sms.getLastSentTextMessageParams() == null; i++) {
            Thread.sleep(20);
        }
        return sms.getLastSentTextMessageParams();
    }

    /**
     * Fires the sent PendingIntent with the given code as the SMS stack would. Idling the main
     * looper delivers the broadcast to the registered receiver, which posts the result.
     */
    private void sendReport(PendingIntent sent, int resultCode) throws Exception {
        sent.send(app, resultCode, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderSendsSmsAndReportsItsSentResult() throws Exception {
        setSimOperator("46000");
        // The receiver is registered before ordering so that the sent reports below can reach it.
        // The order stays unfinished until a report arrives.
        YPPurchase.getInstance().registerSmsReceiver(app);

        ShadowSmsManager.TextSmsParams params = orderAndAwaitSms("order-1");
        assertEquals("1065842410", params.getDestinationAddress());
        assertEquals("YP30000001", params.getText());
        assertEquals("金币礼包", AppConfig.getProductName());
        assertEquals("2.00", AppConfig.getProductPrice());
        assertNull("unpaid until the sent report", results.poll(200, TimeUnit.MILLISECONDS));

        sendReport(params.getSentIntent(), Activity.RESULT_OK);
        assertEquals(PurchaseCode.ORDER_OK + " order-1", results.poll(5, TimeUnit.SECONDS));

        // A generic failure code maps to SMS_SEND_FAIL and gives "1 order-2".
        sendReport(orderAndAwaitSms("order-2").getSentIntent(), SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        assertEquals(PurchaseCode.SMS_SEND_FAIL + " order-2", results.poll(5, TimeUnit.SECONDS));
        assertEquals("短信发送失败", YPPurchase.getDescription(PurchaseCode.SMS_SEND_FAIL));
    }

    @Test
    public void unknownProductOrNoSimEndsTheOrder() throws Exception {
        setSimOperator("46000");
        YPPurchase.getInstance().order(app, "nope", listener, "order-3", "content-1");
        assertEquals(PurchaseCode.PRODUCT_UNKNOWN + " order-3", results.poll(5, TimeUnit.SECONDS));
        assertNull(YPPurchase.getInstance().getPayInfo(app, "nope"));

        setSimOperator("");
        YPPurchase.getInstance().order(app, "30000002", listener, "order-4", "content-1");
        assertEquals(PurchaseCode.NO_SIM + " order-4", results.poll(5, TimeUnit.SECONDS));
        assertTrue(YPPurchase.getReason(99).contains("99"));
    }

    @Test
    public void deviceIsSupportedWithAnOperator() {
        assertFalse(DeviceChecker.isSupported());
        setSimOperator("46001");
        assertTrue(DeviceChecker.isSupported());
    }

    @Test
    public void warningsReachTheLogFileAndDebugDoesNot() throws Exception {
        Logger.init();
        Logger.logWithLevel(1, "Pay", "low balance");
        Logger.debug("Pay", "details");
        File log = new File(Environment.getExternalStorageDirectory(), "InAppBillingLibrary/log.txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("Pay: low balance"));
        assertFalse(text.contains("details"));
    }
}
