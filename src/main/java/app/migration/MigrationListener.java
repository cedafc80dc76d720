package app.migration;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Provides a listener for migration process.
 */
public interface MigrationListener {

    /**
     * Called after DB migration was done.
     *
     * @param db - object [androidx.sqlite.db.SupportSQLiteDatabase] that represents the migrated database.
     */
    default void onPostMigrate(@NonNull SupportSQLiteDatabase db) {

    }
}
