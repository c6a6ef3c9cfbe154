package mm.yp.purchasesdk.model;

/**
 * Only ProductInfoParser names it, in members that nothing calls.
 */
public class ProductInfo {
}
