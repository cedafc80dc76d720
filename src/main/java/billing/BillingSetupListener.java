package billing;

import androidx.annotation.NonNull;

/**
 * A listener which is called when billing setup has finished.
 */
public interface BillingSetupListener {
    /**
     * Called to notify that billing setup has finished.
     *
     * @param billingResult Contains the result of the setup process.
     */
  void onBillingSetupFinished(@NonNull BillingResult billingResult);
}
