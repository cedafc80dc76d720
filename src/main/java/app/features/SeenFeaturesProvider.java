package app.features;

import com.google.common.base.Optional;

public final class SeenFeaturesProvider {
    // Uses the bound implementation if present, otherwise the empty one.
    public SeenFeaturesRepository provideImplementation(Optional mirror) {
        // getEMPTY() runs whether or not mirror is present, forcing SeenFeaturesDefaults to
        // initialize.
        return (SeenFeaturesRepository) mirror.or(SeenFeaturesRepository.Companion.getEMPTY());
    }
}
