package billing;

import androidx.annotation.NonNull;

public final class PendingPurchasesBuilder {

  public boolean oneTimeProductsEnabled;
  public boolean prepaidPlansEnabled;

  public PendingPurchasesBuilder() {}

  /**
   * Enables support for pending one-time purchases.
   *
   * @return builder instance.
   */
  @NonNull
  public PendingPurchasesBuilder enableOneTimeProducts() {
    oneTimeProductsEnabled = true;
    return this;
  }

  /**
   * Enables support for pending purchases for prepaid plans.
   *
   * @return builder instance.
   */
  @NonNull
  public PendingPurchasesBuilder enablePrepaidPlans() {
    prepaidPlansEnabled = true;
    return this;
  }

  /**
   * Builds the pending purchases configuration.
   *
   * @return configured instance of {@code PendingPurchases}.
   */
  @NonNull
  public PendingPurchases build() {
    // One-time product support is mandatory: build() throws IllegalArgumentException unless
    // enableOneTimeProducts() was called. Prepaid plans stay optional.
    if (!oneTimeProductsEnabled) {
      throw new IllegalArgumentException(
        "Pending purchases for one-time products must be supported.");
    }
    return new PendingPurchases(prepaidPlansEnabled);
  }
}
