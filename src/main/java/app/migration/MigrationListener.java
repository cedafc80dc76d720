package app.migration;

import androidx.annotation.NonNull;

import u3.h_2;

/**
 * Provides a listener for migration process.
 */
public interface MigrationListener {

    /**
     * Called after DB migration was done.
     *
     * @param db - object [u3.h_2] that represents the migrated database.
     */
    default void onPostMigrate(@NonNull h_2 db) {

    }
}
