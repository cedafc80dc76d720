/*
 * Declares no methods, only the PURCHASELY_NOTES constant and the Companion fallback holder.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public interface PurchaselyRepository {

    @NotNull
    String PURCHASELY_NOTES = "purchasely";

    @NotNull
    PurchaselyDefaults Companion = PurchaselyDefaults.shared;
}
