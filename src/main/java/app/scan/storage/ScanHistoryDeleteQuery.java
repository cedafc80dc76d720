/*
 * Supplies Room's shared statement that deletes every scan history row. Room compiles it once and
 * hands it out through acquire and release.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScanHistoryDeleteQuery extends SharedSQLiteStatement {
    public ScanHistoryDeleteQuery(ScanHistoryDaoImpl scanHistoryDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from scanHistory";
    }
}
