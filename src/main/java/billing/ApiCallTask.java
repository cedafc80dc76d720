/*
 * Packages one of five BillingClientImpl calls as a Callable, chosen by the operation code and
 * given two untyped arguments. call casts each argument to the type that operation expects before
 * making the call.
 */
package billing;

import android.os.Bundle;

import util.ToStringHelper;

import java.util.concurrent.Callable;

/** Runs a billing client call chosen by the operation code. */
public final class ApiCallTask implements Callable {
  public final int operation;
  public final BillingClientImpl client;
  public final Object argument1;
  public final Object argument2;

  /**
   * The parameter names do not match every use: activity always becomes argument1 and
   * consumeParams becomes argument2, whatever the operation code.
   */
  public ApiCallTask(BillingClientImpl billingClientImpl, Object activity, Object consumeParams, int i) {
    this.operation = i;
    this.client = billingClientImpl;
    this.argument1 = activity;
    this.argument2 = consumeParams;
  }

  @Override public final Object call() throws Exception {
    int operation = this.operation;
    BillingClientImpl client = this.client;
    Object argument1 = this.argument1;
    Object argument2 = this.argument2;
    // Codes 0 to 3 each pick a call; any other code, such as 4 or -1, falls to the Bundle branch.
    // An argument of the wrong type throws ClassCastException at its cast.
    switch (operation) {
      case 0:
        AcknowledgeParams acknowledgePurchaseParams = (AcknowledgeParams) argument1;

        // argument2 goes only to ToStringHelper.describe; acknowledge itself receives null as its
        // second argument.
        ToStringHelper.describe(argument2);
        client.acknowledge(acknowledgePurchaseParams, null);
        return null;
      case 1:
        ResponseParams consumePurchaseParams = (ResponseParams) argument1;
        ResponseListener consumeResponseListener = (ResponseListener) argument2;

        client.requestResponse(consumePurchaseParams, consumeResponseListener);
        return null;
      case 2:
        String str = (String) argument1;
        String str2 = (String) argument2;
        // Only this branch returns a value, the result of queryWithStrings; every other branch
        // returns null.
        return client.queryWithStrings(str, str2);
      case 3:
        ConsumeParams consumeParams = (ConsumeParams) argument1;

        ToStringHelper.describe(argument2);
        client.consume(consumeParams, null);
        return null;
      default:
        Bundle bundle = (Bundle) argument1;

        ToStringHelper.describe(argument2);
        client.sendBundle(bundle, null);
        return null;
    }
  }
}
