/*
 * Room shared statement that deletes every threat row whose ignoreThreat is 0, leaving rows
 * flagged 1 or NULL in place.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UniqueThreatDeleteNonIgnoredQuery extends SharedSQLiteStatement {
    public UniqueThreatDeleteNonIgnoredQuery(UniqueThreatDaoImpl uniqueThreatDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from unique_threat where ignoreThreat=0";
    }
}
