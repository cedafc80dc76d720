/*
 * Returns the NativeAdsRepository held in the Optional, or the shared NativeAdsDefaults fallback
 * when the Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class NativeAdsProvider {

    public NativeAdsRepository provideImplementation(Optional product) {
        return (NativeAdsRepository) product.or(NativeAdsRepository.Companion.getEMPTY());
    }
}
