/*
 * Builds an AntivirusScannerImpl on demand from seven dependency providers held in fields. Each
 * get() call fetches every dependency afresh and constructs a new scanner, so sharing one instance
 * has to come from whatever wraps this provider.
 */
package app.inject;

import antivirus.AntivirusScannerImpl;
import antivirus.StoragePermissionChecker;
import app.debugflags.ThreatResultProcessor;
import app.rx.Schedulers2;
import app.time.Clock;
import com.squareup.moshi.Moshi;
import tracking.source.UcrDispatcher;

import javax.inject.Provider;

/**
 * Factory of the scan use case AvApp initialises: {@link AntivirusScannerImpl} over the scan
 * engine, the stored results and the ignored threats.
 */
public final class AntivirusScannerFactory implements Provider<AntivirusScannerImpl> {
    /**
     * Raw providers: their element types are checked only by the casts in get(), so a mis-wired
     * binding fails there with a ClassCastException rather than when the factory is built.
     */
    private final Provider permissionChecker;
    private final Provider antivirus;
    private final Provider resultProcessor;
    private final Provider moshi;
    private final Provider clock;
    private final Provider schedulers;
    private final Provider ucr;

    public AntivirusScannerFactory(Provider permissionChecker, Provider antivirus, Provider resultProcessor, Provider moshi,
            Provider clock, Provider schedulers, Provider ucr) {
        this.permissionChecker = permissionChecker;
        this.antivirus = antivirus;
        this.resultProcessor = resultProcessor;
        this.moshi = moshi;
        this.clock = clock;
        this.schedulers = schedulers;
        this.ucr = ucr;
    }

    @Override
    public AntivirusScannerImpl get() {
        // Arguments follow the constructor's parameter order; the antivirus provider supplies the
        // ScanManager.
        return new AntivirusScannerImpl((StoragePermissionChecker) permissionChecker.get(),
                (app.workers.ScanManager) antivirus.get(), (ThreatResultProcessor) resultProcessor.get(),
                (Moshi) moshi.get(), (Clock) clock.get(), (Schedulers2) schedulers.get(), (UcrDispatcher) ucr.get());
    }
}
