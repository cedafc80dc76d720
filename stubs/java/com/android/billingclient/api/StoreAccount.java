/*
 * Stand-in for the store side of the Play Billing library (not served by Maven Central): the
 * user's store account. It has no means of payment and owns nothing, so every purchase flow ends
 * unpaid and no purchase is owned. It has no switch: only a test may replace this class (a class
 * of the same name among the tests) to make the account pay.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

final class StoreAccount {
    private StoreAccount() {
    }

    /** The purchases of this type that the account owns for the app: none. */
    static List<Purchase> ownedPurchases(String packageName, String productType) {
        return Collections.emptyList();
    }

    /** Charges the account for the offer and returns the purchase; unpaid, so null. */
    static Purchase pay(String packageName, ProductDetails details, String offerToken) {
        return null;
    }
}
