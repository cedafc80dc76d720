package app.inject;

import app.scan2.ScanResultDaoBase;
import com.anchorfree.antivirusscandatabase.ScanResultDb;
import javax.inject.Provider;
import scan.database.DatabaseModule;

/**
 * Factory of the scan-result DAO of the database (DatabaseModule.provideFullScanResultDao).
 * The component wraps it in the provider that scopes it.
 */
public final class ScanDaoFactory implements Provider {
    private final Provider input;

    private ScanDaoFactory(Provider input) {
        this.input = input;
    }

    public static ScanDaoFactory create(Provider input) {
        return new ScanDaoFactory(input);
    }

    @Override
    public ScanResultDaoBase get() {
        ScanResultDaoBase value = DatabaseModule.INSTANCE.provideFullScanResultDao((ScanResultDb) input.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
