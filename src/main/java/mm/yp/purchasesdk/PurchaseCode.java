/*
 * Uses the code itself as the row index into TEXTS, so ORDER_OK through NO_SIM must stay 0 to 3 in
 * the same order as the rows. Each row holds a description and a reason.
 */
package mm.yp.purchasesdk;

/**
 * The codes an order ends with, each with a short description and a reason.
 */
public class PurchaseCode {
    public static final int ORDER_OK = 0;
    public static final int SMS_SEND_FAIL = 1;
    public static final int PRODUCT_UNKNOWN = 2;
    public static final int NO_SIM = 3;

    // Description and reason, indexed by code.
    private static final String[][] TEXTS = {
            {"订购成功", "计费短信已发出"},
            {"短信发送失败", "计费短信未能发出，请检查信号后重试"},
            {"商品不存在", "商品表中没有这个商品编码"},
            {"无法计费", "未检测到SIM卡或运营商网络"},
    };

    /**
     * A code outside 0..3, such as -1 or 4, gets a fixed generic text instead of an index error.
     */
    public static String getDescription(int code) {
        return code >= 0 && code < TEXTS.length ? TEXTS[code][0] : "未知结果";
    }

    /**
     * The fallback reason ends with the code, so getReason(99) contains "99".
     */
    public static String getReason(int code) {
        return code >= 0 && code < TEXTS.length ? TEXTS[code][1] : "未知原因，代码" + code;
    }
}
