/*
 * Lists the stores or channels a payment can come through, plus UNDEFINED.
 */
package app.product;

public enum PaymentStore {
    AMAZON_STORE,
    CREDIT_CARD,
    GOOGLE_PLAY,
    PAY_PAL,
    HUAWEI,
    AMAZON,
    UNDEFINED
}
