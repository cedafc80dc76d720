/*
 * Runs a prepared Room query for blacklist rows and maps each row's url column to a
 * BlacklistEntry, returning them as a list. call opens a transaction on the DAO's database and
 * reads the cursor. It marks the transaction successful only after every row is mapped, then
 * closes the cursor and ends the transaction in nested finally blocks. finalize releases the query
 * once the callable is collected.
 */
package app.safebrowsing2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AllBlacklistCallable implements Callable<List<BlacklistEntry>> {
    public final BlacklistDaoImpl database;
    public final RoomSQLiteQuery query;

    public AllBlacklistCallable(BlacklistDaoImpl blacklistDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = blacklistDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public List<BlacklistEntry> call() throws Exception {
        // If mapping throws, setTransactionSuccessful is never reached, so endTransaction ends the
        // transaction without marking it successful.
        this.database.__db.beginTransaction();
        try {
            Cursor _cursor2 = DBUtil.query(this.database.__db, this.query, false, null);
            try {
                int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "url");
                // The list is presized to the cursor's row count; a query with no rows yields an
                // empty list, never null.
                ArrayList<BlacklistEntry> _collectionList2 = new ArrayList<BlacklistEntry>(_cursor2.getCount());
                while (_cursor2.moveToNext()) {
                    // A NULL url column gives an entry holding null; otherwise the column's string
                    // is used.
                    BlacklistEntry _item2 = new BlacklistEntry(_cursor2.isNull(_cursorIndexOfUrl2) && _cursor2.isNull(_cursorIndexOfUrl2) ? null : _cursor2.isNull(_cursorIndexOfUrl2) ? null : _cursor2.getString(_cursorIndexOfUrl2));
                    _collectionList2.add(_item2);
                }
                List<BlacklistEntry> _result2 = _collectionList2;
                this.database.__db.setTransactionSuccessful();
                return _result2;
            } finally {
                _cursor2.close();
            }
        } finally {
            this.database.__db.endTransaction();
        }
    }
}
