/*
 * Stand-in for the Play Billing library (not served by Maven Central): receives the purchases that
 * the store account owns.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
