/*
 * Creates one NoOpPurchasely at class load as the fallback PurchaselyRepository, and repeats the
 * PURCHASELY_NOTES string that the interface also declares.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class PurchaselyDefaults {

    @NotNull
    public static final String PURCHASELY_NOTES = "purchasely";
    private static final PurchaselyRepository EMPTY = new NoOpPurchasely();
    public static final PurchaselyDefaults shared = new PurchaselyDefaults();

    @NotNull
    public final PurchaselyRepository getEMPTY() {
        return EMPTY;
    }
}
