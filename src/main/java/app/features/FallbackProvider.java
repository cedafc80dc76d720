package app.features;

import com.google.common.base.Optional;

public final class FallbackProvider {
    // Uses the bound implementation if present, otherwise the empty one.
    public ReverseTrialRepository provideImplementation(Optional mirror) {
        // The empty default is fetched even when mirror holds a value.
        return (ReverseTrialRepository) mirror.or(ReverseTrialRepository.Companion.getEMPTY());
    }
}
