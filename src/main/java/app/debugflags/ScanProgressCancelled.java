package app.debugflags;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton state; compare by identity through INSTANCE rather than creating new instances.
 */
public final class ScanProgressCancelled extends ScanState {
    @NotNull
    public static final ScanProgressCancelled INSTANCE = new ScanProgressCancelled();
}
