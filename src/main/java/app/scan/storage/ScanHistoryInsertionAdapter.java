/*
 * Turns a scan history item into one insert statement for Room, binding its fields in the query's
 * column order.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.ScanHistoryItem;

public final class ScanHistoryInsertionAdapter extends EntityInsertionAdapter<ScanHistoryItem> {
    public ScanHistoryInsertionAdapter(ScanHistoryDaoImpl scanHistoryDaoImpl, RoomDatabase database2) {
        super(database2);
    }

    /**
     * nullif(?, 0) writes NULL for an id of 0, so a new item does not claim key 0. OR IGNORE skips
     * a row that breaks a constraint, such as a duplicate key, without throwing.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `scanHistory` (`_Id`,`virusName`,`fileName`,`date`,`path`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ScanHistoryItem value) {
        // Parameters start at 1 and must line up with the column list: 1 id, 2 virusName, 3
        // fileName, 4 date, 5 path.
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
    }
}
