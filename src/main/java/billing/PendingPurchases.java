package billing;

import androidx.annotation.NonNull;

/**
 * Configuration of pending purchases support.
 */
public final class PendingPurchases {

  public final boolean prepaidPlansEnabled;

  /**
   * Only prepaid plan support is recorded; one-time product support is enforced by the builder.
   */
  public PendingPurchases(boolean prepaidPlansEnabled) {
    this.prepaidPlansEnabled = prepaidPlansEnabled;
  }

  /**
   * Creates a new builder instance for {@code PendingPurchases}.
   *
   * @return builder instance to configure pending purchases support.
   */
  @NonNull
  public static PendingPurchasesBuilder newBuilder() {
    return new PendingPurchasesBuilder();
  }
}
