package app.migration;

import androidx.annotation.NonNull;

import u3.h_2;

/**
 * Base abstract class for DB migrations.
 */
public abstract class Migration {

    /**
     * Both versions are stored exactly as given. Nothing here checks that endVersion differs from
     * startVersion or exceeds it.
     */
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Body of DB migration between [startVersion] and [endVersion].
     *
     * @param database database instance [u3.h_2] to migrate.
     */
    public abstract void migrate(@NonNull h_2 database);
}
