package app.debugflags;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton state; compare by identity through INSTANCE rather than creating new instances.
 */
public final class ScanProgressRunning extends ScanState {
    @NotNull
    public static final ScanProgressRunning INSTANCE = new ScanProgressRunning();
}
