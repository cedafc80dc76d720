package app.features;

import com.google.common.base.Optional;

public final class AutoProtectProvider {
    // Uses the bound implementation if present, otherwise the empty one.
    public AutoProtectRepository provideImplementation(Optional mirror) {
        // getEMPTY() is evaluated even when mirror already holds an implementation.
        return (AutoProtectRepository) mirror.or(AutoProtectRepository.Companion.getEMPTY());
    }
}
