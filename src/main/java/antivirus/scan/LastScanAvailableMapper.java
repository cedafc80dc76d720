/*
 * An RxJava Function that ignores the value of the Boolean it receives and returns the
 * repository's last-scan-available stream, reached through the daemon it holds.
 */
package antivirus.scan;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

import antivirus.AntivirusScanRepository;

public final class LastScanAvailableMapper implements Function {
    public final FirstScanNotificationDaemon provider;

    public LastScanAvailableMapper(FirstScanNotificationDaemon firstScanNotificationDaemon) {
        this.provider = firstScanNotificationDaemon;
    }

    @NotNull
    public final ObservableSource<? extends Boolean> apply(boolean value) {
        return ((AntivirusScanRepository) this.provider.getScanRepository()).isLastScanAvailableStream();
    }

    /**
     * Unboxes the argument; a non-Boolean input throws ClassCastException and a null input throws
     * NullPointerException.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return apply(((Boolean) obj).booleanValue());
    }
}
