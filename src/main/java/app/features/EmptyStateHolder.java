/*
 * Marker interface; Companion reaches EmptyStateDefaults and its shared fallback object.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public interface EmptyStateHolder {
    @NotNull
    EmptyStateDefaults Companion = EmptyStateDefaults.instance;
}
