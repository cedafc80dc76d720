/*
 * Room shared statement that sets ignoreThreat to 1 on rows matching a virus name and path, bound
 * as parameters 1 and 2.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UniqueThreatMarkIgnoredQuery extends SharedSQLiteStatement {
    public UniqueThreatMarkIgnoredQuery(UniqueThreatDaoImpl uniqueThreatDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE unique_threat SET ignoreThreat = 1 WHERE virusName =? and path= ?";
    }
}
