/*
 * Exposes feature toggles as a raw Flow whose element type is not declared.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface FeatureToggleProvider {
    @NotNull
    Flow featureToggleStream();
}
