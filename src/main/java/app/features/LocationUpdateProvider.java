package app.features;

import com.google.common.base.Optional;

public final class LocationUpdateProvider {
    // Uses the bound implementation if present, otherwise the empty one.
    public LocationUpdateRepository provideImplementation(Optional mirror) {
        // The cast is needed because mirror is a raw Optional, so or() returns Object.
        return (LocationUpdateRepository) mirror.or(LocationUpdateRepository.Companion.getEMPTY());
    }
}
