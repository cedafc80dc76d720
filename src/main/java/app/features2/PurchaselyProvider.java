/*
 * Returns the PurchaselyRepository held in the Optional, or the shared NoOpPurchasely fallback
 * when the Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class PurchaselyProvider {

    public PurchaselyRepository provideImplementation(Optional product) {
        return (PurchaselyRepository) product.or(PurchaselyRepository.Companion.getEMPTY());
    }
}
