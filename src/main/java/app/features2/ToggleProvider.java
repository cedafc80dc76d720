/*
 * Returns the Optional's ToggleSource, or the shared NoOpMarketingConsent fallback when the
 * Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class ToggleProvider {

    public ToggleSource provideImplementation(Optional product) {
        return (ToggleSource) product.or(ToggleSource.Companion.getEMPTY());
    }
}
