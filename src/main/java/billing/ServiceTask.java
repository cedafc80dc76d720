/*
 * Packages one of four BillingClientImpl calls as a Callable, chosen by the operation code and
 * given up to three untyped arguments that call casts. call always returns null.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import util.ToStringHelper;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs a billing client call chosen by the operation code. */
public final class ServiceTask implements Callable {
  public final int operation;
  public final BillingClientImpl client;
  public final Object argument1;
  public final Object argument2;
  public final Object argument3;

  /**
   * The parameter names do not follow use: for code 2 argument1 must be a Bundle, and for code 1
   * and the default branch it must be an Activity.
   */
  public ServiceTask(BillingClientImpl billingClientImpl, Object activity,
                      Object consumeParams, Object consumeResponseListener, int i) {
    this.operation = i;
    this.client = billingClientImpl;
    this.argument1 = activity;
    this.argument2 = consumeParams;
    this.argument3 = consumeResponseListener;
  }
  /**
   * Shortcut for operation 0, with the String as argument1, the List as argument2 and argument3
   * set to null.
   */
  public ServiceTask(BillingClientImpl billingClientImpl, String str, List list) {
    this.operation = 0;
    this.client = billingClientImpl;
    this.argument1 = str;
    this.argument2 = list;
    this.argument3 = null;
  }
  @Override public final Object call() throws Exception {
    int operation = this.operation;
    BillingClientImpl client = this.client;
    Object argument1 = this.argument1;
    Object argument2 = this.argument2;
    Object argument3 = this.argument3;
    // Codes 0, 1 and 2 pick queryWithList, showWithReceiver and launchWithBundle; any other code,
    // such as 3, runs launchWithReceiver. An argument of the wrong type throws ClassCastException
    // at its cast.
    switch (operation) {
      case 0:
        String str = (String) argument1;
        List list = (List) argument2;

        // argument3 reaches only ToStringHelper.describe, and the client call receives null in its
        // place, as in branch 1 and the default branch.
        ToStringHelper.describe(argument3);
        client.queryWithList(str, list, null, null);
        return null;
      case 1:
        Activity activity = (Activity) argument1;
        ResultReceiver resultReceiver = (ResultReceiver) argument2;

        ToStringHelper.describe(argument3);
        client.showWithReceiver(activity, resultReceiver, null);
        return null;
      case 2:

        // Only this branch passes all three arguments through to the client.
        client.launchWithBundle((Bundle) argument1, (Activity) argument2, (ResultReceiver) argument3);
        return null;
      default:
        Activity activity2 = (Activity) argument1;
        ResultReceiver resultReceiver2 = (ResultReceiver) argument2;

        ToStringHelper.describe(argument3);
        client.launchWithReceiver(activity2, resultReceiver2, null);
        return null;
    }
  }
}
