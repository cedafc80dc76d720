package app.settings;

import org.jetbrains.annotations.NotNull;

import rn.o_2;

/**
 * The o_2 it returns is never null.
 */
public interface DebugConfigSource {
    @NotNull
    o_2 observeUseDebugEmbeddedConfig();
}
