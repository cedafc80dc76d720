/*
 * Runs BillingClientImpl.queryPurchases for one product type and hands the billing result and the
 * purchase list to the listener, cast to l_2. When the query yields no list, m_2.f is passed in
 * its place, so this path never hands the listener a null list. call always returns null.
 */
package billing;

import androidx.core.app.l_2;

import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.internal.play_billing.m_2;

import java.util.List;
import java.util.concurrent.Callable;

/** Queries purchases and passes the result to the listener. */
public final class QueryPurchasesTask implements Callable {
  public final String productType;
  public final PurchasesListener listener;
  public final BillingClientImpl client;

  /**
   * Despite its name, queryPurchasesParams is a String and is stored as productType.
   */
  public QueryPurchasesTask(BillingClientImpl billingClientImpl, String queryPurchasesParams, PurchasesListener purchasesResponseListener) {
    this.productType = queryPurchasesParams;
    this.listener = purchasesResponseListener;
    this.client = billingClientImpl;
  }

  @Override public final Object call() throws Exception {
    String productType = this.productType;
    // queryPurchases is static and takes the client explicitly; its result carries both the list
    // and the billingResult read below.
    PurchasesResult result = BillingClientImpl.queryPurchases(this.client, productType);
    List purchasesList = result.getPurchasesList();
    PurchasesListener listener = this.listener;
    BillingResult billingResult = result.billingResult;
    if (purchasesList != null) {
      List purchasesList2 = result.getPurchasesList();
      ((l_2) listener).onQueryPurchasesResponse(billingResult, purchasesList2);
    } else {
      f_2 staticValue = h_2.c;
      m_2 fallbackList = m_2.f;
      ((l_2) listener).onQueryPurchasesResponse(billingResult, fallbackList);
    }
    return null;
  }
}
