package app.inject;

import app.infection.InfectionRepository;
import app.scan2.InfectedDao;
import javax.inject.Provider;
import scan.database.DatabaseModule;

/**
 * Factory of the infected items as InfectionRepository (DatabaseModule.provideInfectedDao).
 * The component wraps it in the provider that scopes it.
 */
public final class ThreatRecordSourceFactory implements Provider {
    private final Provider input;

    private ThreatRecordSourceFactory(Provider input) {
        this.input = input;
    }

    public static ThreatRecordSourceFactory create(Provider input) {
        return new ThreatRecordSourceFactory(input);
    }

    @Override
    public InfectionRepository get() {
        InfectionRepository value = DatabaseModule.INSTANCE.provideInfectedDao((InfectedDao) input.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
