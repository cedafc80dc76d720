package app.migration;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
     * @param database database instance [androidx.sqlite.db.SupportSQLiteDatabase] to migrate.
     */
    public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}
