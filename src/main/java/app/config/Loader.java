/*
 * Produces values as a raw Flow through load; Companion.getEMPTY gives a loader that emits
 * NoneParcelable once.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface Loader {
    @NotNull
    public static final LoaderCompanion Companion = LoaderCompanion.INSTANCE;

    @NotNull
    Flow load();
}
