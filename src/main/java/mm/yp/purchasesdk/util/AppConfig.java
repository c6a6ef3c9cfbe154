/*
 * Holds SDK-wide state in static fields: the context, the current order (product code, name,
 * price, order id, content id), channel settings, flags and device identifiers.
 * YPPurchase.startOrder writes the order fields and the context, and DeviceChecker and PayStats
 * read the context back. Several getters use the context to query the PackageManager or the
 * resources. There is no synchronization, so each new order replaces the previous order's values
 * for every reader.
 */
package mm.yp.purchasesdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Global static SDK settings. setContext must run before anything that reads the context, such as
 * getPackageName, getVersionName and getDisplayMetrics.
 */
public class AppConfig {

    private static boolean initialized = false;
    private static Context mContext;

    public native static String m();

    public native static String n();

    public native static String q();

    private static String appKey = "";
    private static String channelId = "";
    private static String contentId = "";
    private static String sdkVersion = "1.5.0";
    private static String moduleId = "15985";
    private static int timeout = 25;

    private static boolean confirmEnabled = true;

    private static Boolean authEnabled = false;
    public static Boolean debugMode = false;
    private static Boolean autoPayEnabled = true;
    private static Boolean billingEnabled = false;

    private static String productCode = "";
    private static String channelNo = "";

    private static String productName = "";
    private static String orderId = "";
    private static String productPrice = "";
    private static String userPhone = "";
    private static String versionSuffix = "";
    private static String channelType = "";

    private static Boolean offlineMode = false;

    public static String osVersion = Build.VERSION.SDK;
    public static String deviceModel = Build.MODEL;
    public static int sdkStatus = -1;

    private static String imsi = "";
    private static String iccid = "";

    private static int simState = -1;

    private static int logLevel = 1;

    public static Boolean getBillingEnabled() {
        return AppConfig.billingEnabled;
    }

    public static void setBillingEnabled(Boolean status) {
        AppConfig.billingEnabled = status;

    }

    // The number in base 36, most significant digit first.
    public static String toBase36(long time) {
        // The do-while emits at least one digit, so 0 gives "0". Example: 86400 → remainders 0,
        // 24, 30, 1 → "1UO0". A negative input stops after one digit with a signed remainder.
        String digits = "";
        do {
            digits = toRadixChar(time % 36) + digits;
            time /= 36;
        } while (time > 0);
        return digits;
    }



    public static String stripPunctuation(String str) {
        // Removes ASCII letters as well as the listed ASCII and full-width punctuation. Digits and
        // other characters remain, so "a1,b2" becomes "12".
        return str.replaceAll(
                "[a-zA-Z`~!@#$%^&*()+=|{}':;',.\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’，。、？]", "");
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        AppConfig.logLevel = logLevel;
    }

    public static String getPackageName() {
        PackageInfo pi = null;
        try {
            PackageManager pm = AppConfig.getContext().getPackageManager();
            pi = pm.getPackageInfo(AppConfig.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Needs setContext first, because getContext is dereferenced directly.
        return pi.packageName;
    }

    public static String getVersionSuffix() {
        // Always returns the empty string, whatever the versionSuffix field holds.
        return "";
    }

    public static String getTransportType() {
        return "SMS";
    }

    public static String getSdkVersion() {
        return AppConfig.sdkVersion;
    }

    public static void setAppKey(String appKey) {
        // A null key is ignored, so the previous key stays in place.
        if (appKey != null) {
            AppConfig.appKey = appKey;
        }
    }

    public static Boolean getAuthEnabled() {
        return AppConfig.authEnabled;
    }

    public static void setAuthEnabled(Boolean authEnabled) {
        AppConfig.authEnabled = authEnabled;
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setChannelNo(String channelNo) throws Exception {
        // Throws NumberFormatException for non-numeric input. Only 1 through 1295 are accepted:
        // "0" and "1296" both throw, and the stored value is left unchanged.
        Integer chlnum = new Integer(channelNo);
        if (chlnum >= 1296 || chlnum <= 0) {
            throw new Exception("PutChannel Error! you must input 0-1295 numbers");
        }
        AppConfig.channelNo = channelNo;
    }

    public static String getChannelNo() {
        return AppConfig.channelNo;
    }

    public static String getProductPrice() {
        return productPrice;
    }

    public static String setProductPrice(String productPrice) {
        AppConfig.productPrice = productPrice;
        return productPrice;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String orderId) {
        AppConfig.orderId = orderId;
    }

    public static void setContentId(String contentId) {
        AppConfig.contentId = contentId;
    }

    public static String getContentId() {
        return contentId;
    }

    public static String getNoticeMessage() {
        return "尊敬的用户，欢迎使用中国移动手机话费支付，您的支付请求将通过短信加密方式发送给中国移动支付系统。支付成功后，"
                + "您可登陆mm.10086.cn或拨打10086查询购买记录。 ";
    }

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String productName) {
        AppConfig.productName = productName;
    }

    public static String getProductCode() {
        return productCode;
    }

    public static void setProductCode(String productCode) {
        AppConfig.productCode = productCode;
    }

    public static String getUserPhone() {
        return userPhone;
    }

    public static void setUserPhone(String userPhone) {
        // Blank or whitespace-only input is stored as null, so getUserPhone can return null.
        // Passing null itself throws NullPointerException at trim.
        if (userPhone.trim().length() == 0) {
            AppConfig.userPhone = null;
        } else {
            AppConfig.userPhone = userPhone;
        }
    }

    public static void setContext(Context mContext) {
        AppConfig.mContext = mContext;
    }

    public static String getVersionName() {
        PackageInfo pi = null;
        try {
            PackageManager pm = AppConfig.getContext().getPackageManager();
            pi = pm.getPackageInfo(
                    AppConfig.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }

    public static void setConfirmEnabled(boolean confirmEnabled) {
        AppConfig.confirmEnabled = confirmEnabled;
    }

    public static boolean getConfirmEnabled() {
        return AppConfig.confirmEnabled;
    }

    public static int getTimeout() {
        return timeout;
    }

    /**
     * Counts seconds from 2010-01-01 00:00:00 in the default time zone up to now, then passes the
     * count to toBase36. Example: exactly one day after that start, timeDiff is 86400. If the parse
     * fails, the start stays at the current time and the count is about 0.
     */
    public static String getSecondsSince2010() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date initialDate = new Date();
        try {
            initialDate = sdf.parse("2010-01-01 0:0:0");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date userDate = new Date();
        long timeDiff = (userDate.getTime() - initialDate.getTime()) / 1000;
        return toBase36(timeDiff);
    }

    // Base-36 digit for values 0-35: 0-9, then A-Z.
    public static String toRadixChar(long l) {
        if (l < 10) {
            return "" + l;
        }
        // 55 + 10 is 'A' and 55 + 35 is 'Z'. toBase36 passes only 0 to 35, but negative remainders
        // reach the branch above.
        String result = String.valueOf((char) (55 + l));
        return result;
    }

    public static int getSimState() {
        return simState;
    }

    public static String getImsi() {
        // When billing is enabled, the stored value is replaced with a fixed string and stays
        // replaced even after billing is disabled.
        if (getBillingEnabled()) {
            imsi = "99999999";
        }
        return imsi;
    }

    public static String getIccid() {
        if (getBillingEnabled()) {
            iccid = "99999999";
        }
        return iccid;
    }

    public static void setImsi(String imsi) {
        AppConfig.imsi = imsi;
    }

    public static void setIccid(String iccid) {
        AppConfig.iccid = iccid;
    }

    public static void setAutoPayEnabled(Boolean autoPayEnabled) {
        AppConfig.autoPayEnabled = autoPayEnabled;
    }

}
