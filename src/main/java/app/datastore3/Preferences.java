/*
 * Abstract read view of preference entries keyed by DataStore Key; subclasses supply asMap,
 * contains and get. Both final methods wrap a mutable copy of asMap in a MutablePreferences.
 */
package app.datastore3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences.Key;

import kotlin.collections.MapsKt;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Preferences {
    @NotNull
    public abstract Map<Key<?>, Object> asMap();

    public abstract <T> boolean contains(@NotNull Key key);

    public abstract <T> T get(@NotNull Key key);

    @NotNull
    public final MutablePreferences toMutablePreferences() {
        // The false flag leaves this copy open to edits, unlike the true flag in toPreferences.
        return new MutablePreferences(MapsKt.toMutableMap(asMap()), false);
    }

    // Returns a read-only copy of the current entries.
    @NotNull
    public final androidx.datastore.preferences.core.Preferences toPreferences() {
        return new MutablePreferences(MapsKt.toMutableMap(asMap()), true);
    }
}
