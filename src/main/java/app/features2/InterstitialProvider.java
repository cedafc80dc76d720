/*
 * Returns the InterstitialRepository held in the Optional, or the shared InterstitialDefaults
 * fallback when the Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class InterstitialProvider {

    public InterstitialRepository provideImplementation(Optional product) {
        return (InterstitialRepository) product.or(InterstitialRepository.Companion.getEMPTY());
    }
}
