/*
 * Keeps a table of detected threats with an ignore flag through Room. Writes run in one
 * transaction per call, using an insertion adapter and shared statements that set the flag to 1,
 * set it to 0, or delete rows whose flag is 0. Reads borrow a pooled query, map cursor rows to
 * items by column name, and release both the cursor and the query in finally. Rows marked through
 * addItemToIgnoreList survive removeThreatOnStart, and checkDataIgnoreOrNot counts only such rows.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.UniqueThreatItem;

import java.util.ArrayList;
import java.util.List;

public final class UniqueThreatDaoImpl implements UniqueThreatDao {
    public final RoomDatabase __db;
    public final UniqueThreatInsertionAdapter __insertionAdapterOfUniqueThreatItem;
    public final UniqueThreatMarkIgnoredQuery __preparedStmtOfAddItemToIgnoreList;
    public final UniqueThreatUnmarkIgnoredQuery __preparedStmtOfRemoveItemFromIgnoreList;
    /**
     * Deletes only rows whose ignoreThreat is 0. Rows holding 1 or NULL survive, because NULL = 0
     * is not true in SQL.
     */
    public final UniqueThreatDeleteNonIgnoredQuery __preparedStmtOfRemoveThreatOnStart;

    /**
     * Each statement object is created once here and shared by every call on this instance. Room
     * hands its cached compiled statement to one caller at a time and builds a fresh one for any
     * other caller.
     */
    public UniqueThreatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUniqueThreatItem = new UniqueThreatInsertionAdapter(this, __db);
        this.__preparedStmtOfRemoveThreatOnStart = new UniqueThreatDeleteNonIgnoredQuery(this, __db);
        this.__preparedStmtOfAddItemToIgnoreList = new UniqueThreatMarkIgnoredQuery(this, __db);
        this.__preparedStmtOfRemoveItemFromIgnoreList = new UniqueThreatUnmarkIgnoredQuery(this, __db);
    }

    /**
     * Returns the row id of the new row. Android's statement reports -1 when no row was written,
     * as when OR IGNORE skips a conflicting row, so callers can tell an insert from a skip.
     */
    @Override 
    public long insert(final UniqueThreatItem uniqueThreatItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfUniqueThreatItem.insertAndReturnId(uniqueThreatItem);
            this.__db.setTransactionSuccessful();
            // Returning from inside try still runs the finally, which ends the transaction and
            // commits, since success was already marked.
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears every threat that is not marked ignored and leaves the ignore list intact. The count
     * of deleted rows is dropped.
     */
    @Override 
    public final void removeThreatOnStart() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction in
        // finally. Without the release, the cached statement stays taken and each later call
        // compiles a new one.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveThreatOnStart.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveThreatOnStart.release(_stmt);
        }
    }

    /**
     * Sets ignoreThreat to 1 on every row whose virusName and path equal the arguments.
     * packageName fills the path parameter, so it must equal the stored path. Zero matching rows
     * is not an error.
     */
    @Override 
    public void addItemToIgnoreList(String virusName, String packageName) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfAddItemToIgnoreList.acquire();
        if (virusName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, virusName);
        }
        if (packageName == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, packageName);
        }
        // Values are bound before the transaction starts. A null argument is bound as NULL, which
        // matches no row.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfAddItemToIgnoreList.release(_stmt);
        }
    }

    /**
     * Reverses addItemToIgnoreList with the same matching, setting the flag back to 0 so the next
     * removeThreatOnStart deletes those rows.
     */
    @Override 
    public void removeItemFromIgnoreList(String virusName, String packageName) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveItemFromIgnoreList.acquire();
        if (virusName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, virusName);
        }
        if (packageName == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, packageName);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveItemFromIgnoreList.release(_stmt);
        }
    }

    /**
     * Counts ignored rows matching fileName and path, unlike the flag setters, which match by
     * virusName and path. count(*) always yields one row, so the 0 fallback is reached only on an
     * empty cursor. For example, two ignored rows for the same file give 2.
     */
    @Override 
    public long checkDataIgnoreOrNot(String fileName, String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM unique_threat WHERE ignoreThreat=1 and fileName= ? AND  path= ?", 2);
        if (fileName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fileName);
        }
        if (path == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, path);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                return _cursor.getLong(0);
            }
            return 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row whose ignoreThreat equals the argument. A null argument matches no row and
     * gives an empty list.
     */
    @Override 
    public List<UniqueThreatItem> getUniqueThreatData(String ignoreThreat) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unique_threat where ignoreThreat=?", 1);
        if (ignoreThreat == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, ignoreThreat);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // All eight columns are resolved by name once per query. A missing one throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
            int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virusName");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIgnoreThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreThreat");
            int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            // The list is presized to the row count. No match gives an empty list, never null.
            List<UniqueThreatItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                UniqueThreatItem _item = new UniqueThreatItem();
                // Every text column below goes through isNull so a SQL NULL reaches the item as a
                // Java null.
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
                if (_cursor.isNull(_cursorIndexOfIgnoreThreat)) {
                    _item.setIgnoreThreat(null);
                } else {
                    _item.setIgnoreThreat(_cursor.getString(_cursorIndexOfIgnoreThreat));
                }
                if (_cursor.isNull(_cursorIndexOfIsApplication)) {
                    _item.setIsApplication(null);
                } else {
                    _item.setIsApplication(_cursor.getString(_cursorIndexOfIsApplication));
                }
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _item.setAppName(null);
                } else {
                    _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row with this virusName and path, whatever its ignore flag. An empty list
     * means no such pair is stored.
     */
    @Override 
    public List<UniqueThreatItem> checkDataExistOrNot(String virusName, String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unique_threat WHERE virusName= ? AND  path= ?", 2);
        if (virusName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, virusName);
        }
        if (path == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, path);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Uses the same name-based mapping as getUniqueThreatData, so a column change must be
            // made in both methods.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
            int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virusName");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIgnoreThreat = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreThreat");
            int _cursorIndexOfIsApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplication");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            List<UniqueThreatItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                UniqueThreatItem _item = new UniqueThreatItem();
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
                if (_cursor.isNull(_cursorIndexOfIgnoreThreat)) {
                    _item.setIgnoreThreat(null);
                } else {
                    _item.setIgnoreThreat(_cursor.getString(_cursorIndexOfIgnoreThreat));
                }
                if (_cursor.isNull(_cursorIndexOfIsApplication)) {
                    _item.setIsApplication(null);
                } else {
                    _item.setIsApplication(_cursor.getString(_cursorIndexOfIsApplication));
                }
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _item.setAppName(null);
                } else {
                    _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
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
