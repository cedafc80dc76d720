package app.inject;

import app.scan2.InfectedDaoBase;
import com.anchorfree.antivirusscandatabase.ScanResultDb;
import javax.inject.Provider;
import scan.database.DatabaseModule;

/**
 * Factory of the infected-items DAO of the database (DatabaseModule.provideFullInfectedDao).
 * The component wraps it in the provider that scopes it.
 */
public final class ThreatDaoFactory implements Provider {
    private final Provider input;

    private ThreatDaoFactory(Provider input) {
        this.input = input;
    }

    public static ThreatDaoFactory create(Provider input) {
        return new ThreatDaoFactory(input);
    }

    @Override
    public InfectedDaoBase get() {
        InfectedDaoBase value = DatabaseModule.INSTANCE.provideFullInfectedDao((ScanResultDb) input.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
