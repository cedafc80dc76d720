package app.inject;

import app.infection.ScanResultRepository;
import app.scan2.ScanResultDao;
import javax.inject.Provider;
import scan.database.DatabaseModule;

/**
 * Factory of the scan results as ScanResultRepository (DatabaseModule.provideScanResultDao).
 * The component wraps it in the provider that scopes it.
 */
public final class ScanRecordSourceFactory implements Provider {
    private final Provider input;

    private ScanRecordSourceFactory(Provider input) {
        this.input = input;
    }

    public static ScanRecordSourceFactory create(Provider input) {
        return new ScanRecordSourceFactory(input);
    }

    @Override
    public ScanResultRepository get() {
        ScanResultRepository value = DatabaseModule.INSTANCE.provideScanResultDao((ScanResultDao) input.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
