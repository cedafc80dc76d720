/*
 * Wraps a call to the static BillingClientImpl.processSku, with a client and a SKU, so that it can
 * run as a Callable.
 */
package billing;

import java.util.concurrent.Callable;

public final class DeferredCallTask implements Callable {
  public final String sku;
  public final BillingClientImpl client;

  public DeferredCallTask(BillingClientImpl billingClientImpl, String sku) {
    this.sku = sku;
    this.client = billingClientImpl;
  }

  @Override public final Object call() throws Exception {
    BillingClientImpl client = this.client;
    String sku = this.sku;
    BillingClientImpl.processSku(client, sku);
    throw null;
  }
}
