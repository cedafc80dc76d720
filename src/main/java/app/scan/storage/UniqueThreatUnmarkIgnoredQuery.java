/*
 * Room shared statement that sets ignoreThreat back to 0 for a virus name and path, so the
 * non-ignored purge can delete those rows again.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UniqueThreatUnmarkIgnoredQuery extends SharedSQLiteStatement {
    public UniqueThreatUnmarkIgnoredQuery(UniqueThreatDaoImpl uniqueThreatDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE unique_threat SET ignoreThreat = 0 WHERE virusName =? and path=?";
    }
}
