/*
 * Returns the repository held in the Optional, or the shared MarketingConsentDefaults fallback
 * when the Optional is empty, cast to MarketingConsentRepository.
 */
package app.features2;

import com.google.common.base.Optional;

public final class MarketingConsentProvider {

    public MarketingConsentRepository provideImplementation(Optional product) {
        return ((MarketingConsentRepository) product.or(MarketingConsentRepository.Companion.getEMPTY()));
    }
}
