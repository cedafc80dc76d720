/*
 * Binds a threat item to one insert statement for Room, used by the threat DAO for single inserts
 * that report the new row id.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.UniqueThreatItem;

public final class UniqueThreatInsertionAdapter extends EntityInsertionAdapter<UniqueThreatItem> {
    public UniqueThreatInsertionAdapter(UniqueThreatDaoImpl uniqueThreatDaoImpl, RoomDatabase database) {
        super(database);
    }

    /**
     * nullif(?, 0) stores NULL for an id of 0, so the item does not take key 0. OR IGNORE drops a
     * row that breaks a constraint, and the insert then reports no new row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `unique_threat` (`_Id`,`virusName`,`fileName`,`date`,`path`,`ignoreThreat`,`isApplication`,`appName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UniqueThreatItem value) {
        // Parameters follow the column list: 1 is id, then virusName, fileName, date, path,
        // ignoreThreat, isApplication and appName at 2 to 8. Each null field is bound as NULL.
        stmt.bindLong(1, value.get_Id());
        if (value.virusName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.virusName);
        }
        if (value.fileName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.fileName);
        }
        if (value.date == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.date);
        }
        if (value.path == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.path);
        }
        if (value.ignoreThreat == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.ignoreThreat);
        }
        if (value.isApplication == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.isApplication);
        }
        if (value.appName == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.appName);
        }
    }
}
