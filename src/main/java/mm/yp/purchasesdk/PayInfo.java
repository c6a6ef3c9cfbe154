/*
 * Holds the four text values one product's SMS payment needs. Each field is set once in the
 * constructor and is never changed afterwards, so a null passed in stays null.
 */
package mm.yp.purchasesdk;

/**
 * A product's pay info from the product table: the number the SMS goes to, the text it carries,
 * the product's name and its price.
 */
public class PayInfo {
    public final String smsNumber;
    public final String smsText;
    public final String productName;
    public final String price;

    public PayInfo(String smsNumber, String smsText, String productName, String price) {
        this.smsNumber = smsNumber;
        this.smsText = smsText;
        this.productName = productName;
        this.price = price;
    }
}
