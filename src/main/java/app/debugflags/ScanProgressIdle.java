package app.debugflags;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton state; compare by identity through INSTANCE rather than creating new instances.
 */
public final class ScanProgressIdle extends ScanState {
    @NotNull
    public static final ScanProgressIdle INSTANCE = new ScanProgressIdle();
}
