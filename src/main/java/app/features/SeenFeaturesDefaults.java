/*
 * Creates one NoOpUnseenFeatures during class initialization; SeenFeaturesRepository.Companion
 * refers to the instance singleton, and getEMPTY() returns that same shared repository to every
 * caller.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class SeenFeaturesDefaults {
    public static final SeenFeaturesDefaults instance;

    @NotNull
    private static final SeenFeaturesRepository EMPTY;

    static {
        SeenFeaturesDefaults seenFeaturesDefaults;
        seenFeaturesDefaults = new SeenFeaturesDefaults();
        instance = seenFeaturesDefaults;
        EMPTY = new NoOpUnseenFeatures();
    }

    @NotNull
    public final SeenFeaturesRepository getEMPTY() {
        return SeenFeaturesDefaults.EMPTY;
    }
}
