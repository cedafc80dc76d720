/*
 * Rx Supplier that defers one of two calls, chosen by id, and runs it with the two stored objects.
 */
package app.workers;

import io.reactivex.rxjava3.functions.Supplier;

import java.net.URL;

import safebrowsing2.UrlFraudDetector;

public final class SwitchSupplier implements Supplier {
    public final int id;
    public final Object first;
    public final Object second;

    public SwitchSupplier(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Id 0 expects first to be a ScanWorker and second a String. Any other id expects a URL
        // and a UrlFraudDetector. A mismatch throws ClassCastException only when get runs.
        switch (this.id) {
            case 0:
                return ScanWorker.startScan((ScanWorker) this.first, (String) this.second);
            default:
                return UrlFraudDetector.checkUrl((URL) this.first, (UrlFraudDetector) this.second);
        }
    }
}
