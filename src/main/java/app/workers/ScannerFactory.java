/*
 * Singleton whose only method returns a new ScanManager on every call rather than a cached one.
 */
package app.workers;

import org.jetbrains.annotations.NotNull;

import scanner.ScanManager;

public final class ScannerFactory {

    @NotNull
    public static final ScannerFactory INSTANCE = new ScannerFactory();

    @NotNull
    public final ScanManager scanner$maxsecure_release() {
        return new ScanManager();
    }
}
