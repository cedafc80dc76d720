/*
 * Whether a purchase is a ONE_TIME buy or a SUBSCRIPTION.
 */
package app.product;

public enum PurchaseType {
    ONE_TIME,
    SUBSCRIPTION
}
