package antivirus;

import app.debugflags.LastScanThreatsSource;
import javax.inject.Provider;
import scanstore.ScanRepository;

/**
 * The graph's factory of LastScanAppsUseCaseImpl: a new one from the scan repository and the
 * last scan's threats on every get().
 */
public final class LastScanAppsUseCaseFactory implements Provider {
    public final Provider repository;
    public final Provider threatsUseCase;

    public LastScanAppsUseCaseFactory(Provider repository, Provider threatsUseCase) {
        this.repository = repository;
        this.threatsUseCase = threatsUseCase;
    }

    public static LastScanAppsUseCaseFactory create(Provider repository, Provider threatsUseCase) {
        return new LastScanAppsUseCaseFactory(repository, threatsUseCase);
    }

    @Override
    public Object get() {
        return new LastScanAppsUseCaseImpl((ScanRepository) repository.get(), (LastScanThreatsSource) threatsUseCase.get());
    }
}
