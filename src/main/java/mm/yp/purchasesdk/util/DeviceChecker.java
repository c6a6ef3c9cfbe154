/*
 * Decides whether the device can send the purchase SMS, through TelephonyManager from AppConfig's
 * context. A blank SIM or network operator code is mapped to "unknown". isSupported passes if
 * either operator is known. AppConfig.setContext must have run first, as startOrder ensures.
 */
package mm.yp.purchasesdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceChecker {

    // The SIM operator, or "unknown" when there is none.
    private static String getSimOperator() {
        String operator = telephony().getSimOperator();
        return TextUtils.isEmpty(operator) ? "unknown" : operator;
    }

    // The network operator, or "unknown" when there is none.
    private static String getNetworkOperator() {
        String operator = telephony().getNetworkOperator();
        return TextUtils.isEmpty(operator) ? "unknown" : operator;
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppConfig.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isSupported() {

        String simOperator = DeviceChecker.getSimOperator();
        String networkOperator = DeviceChecker.getNetworkOperator();
        // Example: no SIM but a registered network operator still passes. Both blank makes
        // startOrder report NO_SIM.
        return ((simOperator != null && !simOperator.equals("unknown"))
                || (networkOperator != null && !networkOperator.equals("unknown")));
    }
}
