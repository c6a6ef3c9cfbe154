package mm.yp.purchasesdk.util;

public class DeviceChecker {

    private native static String g();

    private native static String f();

    /**
     * True if either the SIM operator or the network operator is known, meaning non-null and not
     * "unknown".
     */
    public static boolean isSupported() {

        String simOperator = DeviceChecker.g();
        String networkOperator = DeviceChecker.f();
        return ((simOperator != null && !simOperator.equals("unknown"))
                || (networkOperator != null && !networkOperator.equals("unknown")));
    }
}
