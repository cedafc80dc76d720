package app.config;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow;

public interface FeatureToggleProvider {
    /**
     * Implementations must return a stream and never null.
     */
    @NotNull
    Flow featureToggleStream();
}
