/*
 * An RxJava Function that ignores the Boolean it receives and builds the start-first-scan
 * notification from the daemon's notification factory.
 */
package antivirus.scan;

import android.app.Notification;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

import antivirus.notifications.AntivirusNotificationProvider;

public final class StartFirstScanNotificationMapper implements Function {
    public final FirstScanNotificationDaemon provider;

    public StartFirstScanNotificationMapper(FirstScanNotificationDaemon firstScanNotificationDaemon) {
        this.provider = firstScanNotificationDaemon;
    }

    @NotNull
    public final Notification apply(boolean value) {
        // The factory is fetched through a static accessor on FirstScanNotificationDaemon and
        // called once for each emission that reaches this mapper.
        return ((AntivirusNotificationProvider) FirstScanNotificationDaemon.getAntivirusNotificationFactory(this.provider)).createStartFirstScanNotification();
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // A non-Boolean input throws ClassCastException, and a null input throws
        // NullPointerException.
        return apply(((Boolean) obj).booleanValue());
    }
}
