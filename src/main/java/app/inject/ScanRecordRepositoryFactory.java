package app.inject;

import app.scan2.ScanResultDao;
import app.scan2.ScanResultDaoBase;
import javax.inject.Provider;

/**
 * Factory of the scan-result repository over the DAO.
 * The component wraps it in the provider that scopes it.
 */
public final class ScanRecordRepositoryFactory implements Provider {
    private final Provider input;

    private ScanRecordRepositoryFactory(Provider input) {
        this.input = input;
    }

    public static ScanRecordRepositoryFactory create(Provider input) {
        return new ScanRecordRepositoryFactory(input);
    }

    @Override
    public ScanResultDao get() {
        return new ScanResultDao((ScanResultDaoBase) input.get());
    }
}
