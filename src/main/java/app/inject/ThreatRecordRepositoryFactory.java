package app.inject;

import app.scan2.InfectedDao;
import app.scan2.InfectedDaoBase;
import javax.inject.Provider;

/**
 * Factory of the infected-items repository over the DAO.
 * The component wraps it in the provider that scopes it.
 */
public final class ThreatRecordRepositoryFactory implements Provider {
    private final Provider input;

    private ThreatRecordRepositoryFactory(Provider input) {
        this.input = input;
    }

    public static ThreatRecordRepositoryFactory create(Provider input) {
        return new ThreatRecordRepositoryFactory(input);
    }

    @Override
    public InfectedDao get() {
        return new InfectedDao((InfectedDaoBase) input.get());
    }
}
