/*
 * Declares no methods and carries only the Companion fallback holder.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public interface ToggleSource {

    @NotNull
    FeatureToggleDefaults Companion = FeatureToggleDefaults.shared;

}
