/*
 * Holds the purchase token passed to the constructor and returns it from getPurchaseToken.
 */
package billing;

import androidx.annotation.NonNull;

/**
 * A class to hold purchase information
 */
public final class PurchaseInfo {
    private final String purchaseToken;

    public PurchaseInfo(int id, @NonNull String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }
}
