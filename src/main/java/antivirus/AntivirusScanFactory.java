package antivirus;

import app.debugflags.LastScanAppsSource;
import app.debugflags.LastScanThreatsSource;
import app.debugflags.ScanManager;
import javax.inject.Provider;
import scanstore.ScanRepository;

/**
 * Factory of the last-scan repository of the dashboard screens: get() builds a new
 * LastScanResultUseCaseImpl from the four providers on each call.
 */
public final class AntivirusScanFactory implements Provider<LastScanResultUseCaseImpl> {
    public final Provider scanRepository;
    public final Provider threatsSource;
    public final Provider appsSource;
    public final Provider scanManager;

    public AntivirusScanFactory(Provider scanRepository, Provider threatsSource, Provider appsSource, Provider scanManager) {
        this.scanRepository = scanRepository;
        this.threatsSource = threatsSource;
        this.appsSource = appsSource;
        this.scanManager = scanManager;
    }

    public static AntivirusScanFactory create(Provider scanRepository, Provider threatsSource, Provider appsSource, Provider scanManager) {
        return new AntivirusScanFactory(scanRepository, threatsSource, appsSource, scanManager);
    }

    @Override
    public LastScanResultUseCaseImpl get() {
        return new LastScanResultUseCaseImpl((ScanRepository) scanRepository.get(), (LastScanThreatsSource) threatsSource.get(),
                (LastScanAppsSource) appsSource.get(), (ScanManager) scanManager.get());
    }
}
