/*
 * Returns the AccessTokenRepository held in the Optional, or the shared AccessTokenDefaults
 * fallback when the Optional is empty.
 */
package app.features2;

import com.google.common.base.Optional;

public final class AccessTokenProvider {

    public AccessTokenRepository provideImplementation(Optional product) {
        return (AccessTokenRepository) product.or(AccessTokenRepository.Companion.getEMPTY());
    }
}
