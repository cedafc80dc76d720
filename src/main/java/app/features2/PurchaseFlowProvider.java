/*
 * Returns the PurchaseFlowRepository held in the Optional, or the shared PurchaseFlowDefaults
 * fallback when the Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class PurchaseFlowProvider {

    public PurchaseFlowRepository provideImplementation(Optional product) {
        return ((PurchaseFlowRepository) product.or(PurchaseFlowRepository.Companion.getEMPTY()));
    }
}
