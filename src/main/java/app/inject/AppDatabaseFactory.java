package app.inject;

import com.anchorfree.antivirusscandatabase.ScanResultDb;
import javax.inject.Provider;
import scan.database.DatabaseModule;

/**
 * Factory of the scan-result database (DatabaseModule.provideDb).
 * The component wraps it in the provider that scopes it.
 */
public final class AppDatabaseFactory implements Provider {
    private final Provider input;

    private AppDatabaseFactory(Provider input) {
        this.input = input;
    }

    public static AppDatabaseFactory create(Provider input) {
        return new AppDatabaseFactory(input);
    }

    @Override
    public ScanResultDb get() {
        ScanResultDb value = DatabaseModule.INSTANCE.provideDb((android.content.Context) input.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
