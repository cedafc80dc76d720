package app.datastore3;

import hk.b2_2;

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
        return new MutablePreferences(b2_2.toMutableMap(asMap()), false);
    }

    // Returns a read-only copy of the current entries.
    @NotNull
    public final Preferences toPreferences() {
        return new MutablePreferences(b2_2.toMutableMap(asMap()), true);
    }
}
