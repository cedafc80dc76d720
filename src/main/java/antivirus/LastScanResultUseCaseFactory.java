package antivirus;

import app.debugflags.LastScanAppsSource;
import app.debugflags.LastScanThreatsSource;
import app.debugflags.ScanManager;
import javax.inject.Provider;
import scanstore.ScanRepository;

/**
 * The graph's factory of LastScanResultUseCaseImpl (the LastScanRepository of the dashboard and
 * scan-results screens): a new one from its four inputs on every get().
 */
public final class LastScanResultUseCaseFactory implements Provider {
    public final Provider scanRepository;
    public final Provider threatsUseCase;
    public final Provider lastScanAppsUseCase;
    public final Provider scanUseCase;

    public LastScanResultUseCaseFactory(Provider scanRepository, Provider threatsUseCase, Provider lastScanAppsUseCase, Provider scanUseCase) {
        this.scanRepository = scanRepository;
        this.threatsUseCase = threatsUseCase;
        this.lastScanAppsUseCase = lastScanAppsUseCase;
        this.scanUseCase = scanUseCase;
    }

    public static LastScanResultUseCaseFactory create(Provider scanRepository, Provider threatsUseCase, Provider lastScanAppsUseCase, Provider scanUseCase) {
        return new LastScanResultUseCaseFactory(scanRepository, threatsUseCase, lastScanAppsUseCase, scanUseCase);
    }

    @Override
    public Object get() {
        return new LastScanResultUseCaseImpl((ScanRepository) scanRepository.get(), (LastScanThreatsSource) threatsUseCase.get(),
                (LastScanAppsSource) lastScanAppsUseCase.get(), (ScanManager) scanUseCase.get());
    }
}
