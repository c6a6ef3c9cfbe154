/*
 * Receives an order's final PurchaseCode together with the order's id.
 */
package mm.yp.purchasesdk;

/**
 * The game's callback for an order: a PurchaseCode and the order's id.
 */
public interface OnSMSPurchaseListener {
    void onBillingFinish(int code, String orderId);
}
