package mm.yp.purchasesdk.data;

/**
 * Only ProductInfoParser names it, in members that nothing calls.
 */
public class ProductItem {
}
