/*
 * The fallback DataSyncRepository is a method reference, so its sendDataToBackend returns
 * Completable.complete() and sends nothing.
 */
package app.features2;

import org.jetbrains.annotations.NotNull;

public final class DataSyncDefaults {
    private static final DataSyncRepository EMPTY = io.reactivex.rxjava3.core.Completable::complete;
    public static final DataSyncDefaults shared = new DataSyncDefaults();

    @NotNull
    public final DataSyncRepository getEMPTY() {
        return EMPTY;
    }
}
