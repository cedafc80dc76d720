/*
 * Runs a bound whitelist lookup inside a Room transaction and maps the first row to a
 * WhitelistEntry, or to null when no row matches. WhitelistRoomDao builds it with a prepared
 * RoomSQLiteQuery and wraps it in Maybe.fromCallable, so the query runs on each subscription and a
 * null result becomes an empty Maybe. The callable holds the statement for its whole life and
 * releases it only in finalize.
 */
package app.safebrowsing2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WhitelistEntryByUrlCallable implements Callable {
    public final WhitelistRoomDao dao;
    public final RoomSQLiteQuery statement;

    public WhitelistEntryByUrlCallable(WhitelistRoomDao dao,
                                       RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public WhitelistEntry call() throws Exception {
        dao.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
            try {
                // Both column lookups throw if the result lacks the column, before any row is
                // read.
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
                final WhitelistEntry _result;
                // Only the first row is read; any further matching rows are ignored.
                if(_cursor.moveToFirst()) {
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreationTime);
                    }
                    final LocalDateTime _tmpCreationTime;
                    // The creation_time text, which may be null, goes through the DAO's
                    // TypeConverters to become a LocalDateTime.
                    _tmpCreationTime = dao.converter.dateToLocalDateTime(_tmp);
                    _result = new WhitelistEntry(_tmpUrl, _tmpCreationTime);
                } else {
                    _result = null;
                }
                // Marked successful even when no row matched, so an empty lookup still ends its
                // transaction normally.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor closes here, before the outer finally runs endTransaction, because
                // this try sits inside the transaction's try.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
