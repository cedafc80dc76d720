/*
 * Stores scan history rows through Room. Insert and delete-all each run in their own transaction,
 * and the listing reads every row into items. The insertion adapter and the shared delete-all
 * statement are created once in the constructor and reused, so each use ends by releasing them in
 * a finally block.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.ScanHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class ScanHistoryDaoImpl implements ScanHistoryDao {
    public final RoomDatabase __db;
    public final ScanHistoryInsertionAdapter __insertionAdapterOfScanHistoryItem;
    public final ScanHistoryDeleteQuery __preparedStmtOfDeleteAllScanHistoryList;

    public ScanHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScanHistoryItem = new ScanHistoryInsertionAdapter(this, __db);
        this.__preparedStmtOfDeleteAllScanHistoryList = new ScanHistoryDeleteQuery(this, __db);
    }

    /**
     * The adapter's nullif writes an id of 0 as NULL. INSERT OR IGNORE skips a row that breaks a
     * constraint without raising an error.
     */
    @Override 
    public void insert(final ScanHistoryItem scanHistoryItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfScanHistoryItem.insert(scanHistoryItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override 
    public final int deleteAllScanHistoryList() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement has no parameters, so nothing is bound before it runs.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllScanHistoryList.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete gives the number of rows removed: for example 3 after three
            // stored scans, and 0 on an empty table. The count is returned only after success is
            // marked.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // The statement is released after endTransaction so the next call can reuse it, even
            // when the delete throws.
            this.__preparedStmtOfDeleteAllScanHistoryList.release(_stmt);
        }
    }

    @Override 
    public final List<ScanHistoryItem> getScanHistoryList() {
        // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite reads
        // them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanHistory", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Looking up indexes by name keeps the mapping right whatever the column order in the
            // table. A missing column throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
            int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virusName");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            // The list is presized from the row count. An empty table gives an empty list.
            List<ScanHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ScanHistoryItem _item = new ScanHistoryItem();
                _item.set_Id(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfVirusName)) {
                    _item.setVirusName(null);
                } else {
                    _item.setVirusName(_cursor.getString(_cursorIndexOfVirusName));
                }
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _item.setFileName(null);
                } else {
                    _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.setDate(null);
                } else {
                    _item.setDate(_cursor.getString(_cursorIndexOfDate));
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.setPath(null);
                } else {
                    _item.setPath(_cursor.getString(_cursorIndexOfPath));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
