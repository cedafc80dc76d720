package app.features;

import com.google.common.base.Optional;

public final class TokenProvider {
    // Uses the bound implementation if present, otherwise the empty one.
    public TokenRepository provideImplementation(Optional mirror) {
        // Returns the same TokenHolder instance each time mirror is absent.
        return (TokenRepository) mirror.or(TokenRepository.Companion.getEMPTY());
    }
}
