/*
 * Test replacement of the stand-in store account (stubs/java/com/android/billingclient/api/
 * StoreAccount.java). It lies among the tests only: being first on the test class path, it takes
 * the stand-in's place in test runs. Unpaid like the stand-in until a test calls startPaying() or
 * ownSubscription(); reset() brings it back.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreAccount {
    private static boolean paying;
    private static final List<Purchase> owned = new ArrayList<>();

    private StoreAccount() {
    }

    /** From now on the account pays for what the user buys. */
    public static void startPaying() {
        paying = true;
    }

    /** The account owns a paid subscription of this product, bought earlier. */
    public static Purchase ownSubscription(String packageName, String productId) {
        Purchase purchase = purchase(packageName, productId);
        owned.add(purchase);
        return purchase;
    }

    /** Unpaid again, owning nothing. */
    public static void reset() {
        paying = false;
        owned.clear();
    }

    static List<Purchase> ownedPurchases(String packageName, String productType) {
        return BillingClient.ProductType.SUBS.equals(productType) ? new ArrayList<>(owned) : new ArrayList<>();
    }

    static Purchase pay(String packageName, ProductDetails details, String offerToken) {
        if (!paying) {
            return null;
        }
        return ownSubscription(packageName, details.getProductId());
    }

    private static Purchase purchase(String packageName, String productId) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.0000-" + UUID.randomUUID().toString().substring(0, 8))
                    .put("packageName", packageName)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            return new Purchase(json.toString(), "test-signature");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
