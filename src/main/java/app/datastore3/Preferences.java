package app.datastore3;

import kotlin.collections.MapsKt;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Preferences {
    @NotNull
    public abstract Map<Key, Object> asMap();

    public abstract <T> boolean contains(@NotNull Key key);

    public abstract <T> T get(@NotNull Key key);

    /**
     * Wraps the entries from asMap() in a MutablePreferences with the flag false; toPreferences
     * passes true instead.
     */
    @NotNull
    public final MutablePreferences toMutablePreferences() {
        return new MutablePreferences(MapsKt.toMutableMap(asMap()), false);
    }

    // Returns a read-only copy of the current entries.
    @NotNull
    public final Preferences toPreferences() {
        return new MutablePreferences(MapsKt.toMutableMap(asMap()), true);
    }
}
