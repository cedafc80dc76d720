/*
 * Reads and writes quarantine rows in a Room database. Each write runs in its own transaction, and
 * each read borrows a pooled query, walks the cursor, and frees both in a finally block. The
 * insert adapter and the shared delete statement are built once in the constructor and reused by
 * every call. Each must therefore be released after use so the next call gets it back.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.QuarantineItem;

import java.util.ArrayList;
import java.util.List;

public final class QuarantineDaoImpl implements QuarantineDao {
    public final RoomDatabase __db;
    public final QuarantineInsertAdapter __insertionAdapterOfQuarantineItem;
    public final QuarantineDeleteStatement __preparedStmtOfDeleteFromQuarantine;

    public QuarantineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuarantineItem = new QuarantineInsertAdapter(this, __db);
        this.__preparedStmtOfDeleteFromQuarantine = new QuarantineDeleteStatement(this, __db);
    }

    @Override 
    public void insert(final QuarantineItem virus) {
        // Room rejects this blocking call when it is made from inside a coroutine transaction, so
        // the check must come before beginTransaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuarantineItem.insert(virus);
            // Marking success before endTransaction is what commits the insert. If the insert
            // throws, endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds dirPath and file to parameters 1 and 2 of the shared delete statement and runs it in a
     * transaction. Release in finally returns the statement even when the delete throws.
     */
    @Override 
    public void deleteFromQuarantine(String dirPath, String file) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFromQuarantine.acquire();
        if (dirPath == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, dirPath);
        }
        if (file == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, file);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFromQuarantine.release(_stmt);
        }
    }

    @Override 
    public final List<QuarantineItem> getQuarantineData() {
        // The pooled query takes zero arguments. It must be released only after the cursor is
        // closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quarantine", 0);
        this.__db.assertNotSuspendingTransaction();
        // false keeps Room from copying the cursor into memory, and null passes no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column is looked up by name once, before the loop. A missing column throws
            // instead of giving -1.
            int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_Id");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virusName");
            int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfBackupFile = CursorUtil.getColumnIndexOrThrow(_cursor, "backupFile");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            List<QuarantineItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                QuarantineItem _item = new QuarantineItem();
                _item.setQ_Id(_cursor.getInt(_cursorIndexOfQId));
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _item.setDateTime(null);
                } else {
                    _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                }
                if (_cursor.isNull(_cursorIndexOfVirusName)) {
                    _item.setVirusName(null);
                } else {
                    _item.setVirusName(_cursor.getString(_cursorIndexOfVirusName));
                }
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.setFilePath(null);
                } else {
                    _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                }
                if (_cursor.isNull(_cursorIndexOfBackupFile)) {
                    _item.setBackupFile(null);
                } else {
                    _item.setBackupFile(_cursor.getString(_cursorIndexOfBackupFile));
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
     * Returns the backup path from the first row whose filepath equals the argument. It returns
     * null when no row matches, when the column is NULL, or when filePath is null, because NULL =
     * NULL is not true in SQL. If several rows match, only the first one SQLite yields is used,
     * and no ORDER BY fixes which one that is.
     */
    @Override 
    public String getBackupFilePath(String filePath) {
        String _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT backupfile FROM Quarantine where filepath=?", 1);
        if (filePath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, filePath);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
                return _result;
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
