package mm.yp.purchasesdk.parser;

/**
 * Only ProductInfoParser names it, in members that nothing calls.
 */
public class ProductEntry {
}
