/*
 * Holds native entry points for product data, plus one Java helper, getProductInfo. The helper
 * hands the product id, channel number and PayInfo to the native b and returns its ProductInfo. If
 * the XML parser configuration fails, or a SAX or I/O error occurs, it prints the stack trace and
 * returns null. Callers must treat null as "no product info".
 */
package mm.yp.purchasesdk.parser;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import mm.yp.purchasesdk.PayInfo;
import mm.yp.purchasesdk.model.PayRequest;
import mm.yp.purchasesdk.model.ProductInfo;
import mm.yp.purchasesdk.data.ProductItem;
import mm.yp.purchasesdk.util.Logger;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ProductInfoParser {
    private static final String TAG = ProductInfoParser.class.getSimpleName();

    private static native ProductInfo a(PayInfo payinfo);
    private static native void a(ProductInfo productInfo, float percent);
    private static native int a(String str,String type);
    private static native ProductEntry a(Element element , String productId,int memberType);
    private static native ProductInfo b(String productId, String channelNo, PayInfo payInfo)
            throws ParserConfigurationException, SAXException, IOException;
    public static native Boolean a(PayRequest req);
    public static native String a(String productId);

    /**
     * Returns b's result, or null when any of the three checked exceptions is thrown. Each
     * exception is printed rather than rethrown, so the failure cause reaches only the stack trace
     * output.
     */
    private static ProductInfo getProductInfo(String productId, String channelNo, PayInfo payInfo) {
        Logger.debug(TAG, "getProductInfo ");
        ArrayList<ProductItem> productList = new ArrayList();
        productList.add(new ProductItem());
        ProductInfo productInfo = null;
        try {

            productInfo = b(productId,channelNo,payInfo);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return productInfo;
    }

}
