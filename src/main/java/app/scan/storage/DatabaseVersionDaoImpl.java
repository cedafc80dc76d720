/*
 * Implements DatabaseVersionDao over Room for the virusdatabase_version table. Writes go through a
 * reusable insert adapter and a shared update statement. Each write is wrapped in begin,
 * setTransactionSuccessful and end, so an exception before the success mark rolls the change back.
 * The read builds a pooled query and maps at most one row into a KeyValueEntry.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obvivik.scan.db.KeyValueEntry;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DatabaseVersionDaoImpl implements DatabaseVersionDao {
  public final RoomDatabase database;

  public final DatabaseVersionInsertAdapter insertAdapter;

  public final DatabaseVersionUpdateStatement updateVersionStatement;

  public DatabaseVersionDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Both helpers are built once here against the same database and reused for every call.
    this.insertAdapter = new DatabaseVersionInsertAdapter(this, database);
    this.updateVersionStatement = new DatabaseVersionUpdateStatement(this, database);
  }

  @Override
  public void insert(final KeyValueEntry version) {
    // This Room check fails when called inside a coroutine (suspending) transaction, and each
    // method runs it before touching the database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(version);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Binds id to the SET placeholder and value to the WHERE one. It therefore rewrites the id of
   * every row whose value matches and returns how many rows changed, for example 0 when none
   * match.
   */
  @Override
  public int updateVersion(final String id, final String value) {
    database.assertNotSuspendingTransaction();
    final SharedSQLiteStatement statementHolder = updateVersionStatement;
    final SupportSQLiteStatement _stmt = statementHolder.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // A null value binds SQL NULL, and value = NULL matches no row, so the result is then 0.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The shared statement is released after the transaction ends, even on failure, so the next
      // caller can acquire it.
      statementHolder.release(_stmt);
    }
  }

  /**
   * Returns the row with the lowest id, or null when the table is empty; unlike the writes, it
   * runs outside a transaction.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final KeyValueEntry getDatabaseVersion() {
    final String _sql = "SELECT * FROM virusdatabase_version ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final KeyValueEntry _result;
      if (_cursor.moveToFirst()) {
        _result = new KeyValueEntry();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
