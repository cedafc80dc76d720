/*
 * Creates one ProductDuration at class load as the fallback PurchaseFlowRepository and returns it
 * from every getEMPTY call.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class PurchaseFlowDefaults {
    private static final PurchaseFlowRepository EMPTY = new ProductDuration();
    public static final PurchaseFlowDefaults shared = new PurchaseFlowDefaults();

    @NotNull
    public final PurchaseFlowRepository getEMPTY() {
        return EMPTY;
    }
}
