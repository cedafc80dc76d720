/*
 * Packages one of four BillingClientImpl listener calls as a Callable, chosen by the operation
 * code; call always returns null.
 */
package billing;

import util.ToStringHelper;

import java.util.concurrent.Callable;

/** Runs a billing client call chosen by the operation code. */
public final class BillingTask implements Callable {
  public final int operation;
  public final BillingClientImpl client;
  public final Object argument;

  public BillingTask(BillingClientImpl billingClientImpl, Object consumeParams, int i) {
    this.operation = i;
    this.client = billingClientImpl;
    this.argument = consumeParams;
  }

  @Override public final Object call() throws Exception {
    int operation = this.operation;
    BillingClientImpl client = this.client;
    Object argument = this.argument;
    // Codes 0, 1 and 2 pick request, check and report; any other code runs queryWithListener. In
    // every branch argument reaches only ToStringHelper.describe, and the client method receives
    // null.
    switch (operation) {
      case 0:

        ToStringHelper.describe(argument);
        client.requestWithListener(null);
        return null;
      case 1:
        ToStringHelper.describe(argument);
        client.checkWithListener(null);
        return null;
      case 2:
        ToStringHelper.describe(argument);
        client.reportWithListener(null);
        return null;
      default:
        ToStringHelper.describe(argument);
        client.queryWithListener(null);
        return null;
    }
  }
}
