/*
 * Implements HashDao over Room for HashTable. It offers an insert through a reusable adapter, a
 * delete of every row through a shared statement, and a count query matching both hash and path.
 * Writes run inside a transaction that rolls back if the statement throws; the count runs outside
 * one and always releases its pooled query.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obvivik.scan.db.LocalHashEntry;

public final class HashDaoImpl implements HashDao {
  public final RoomDatabase database;

  public final HashInsertAdapter insertAdapter;

  public final HashDeleteAllStatement deleteAllStatement;

  public HashDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new HashInsertAdapter(this, database);
    this.deleteAllStatement = new HashDeleteAllStatement(this, database);
  }

  @Override
  public long insert(final LocalHashEntry localHashEntry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id; when INSERT OR IGNORE skips a conflicting row, the id is -1.
      final long _result = insertAdapter.insertAndReturnId(localHashEntry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void deleteAllLocalDb() {
    database.assertNotSuspendingTransaction();
    final SharedSQLiteStatement statementHolder = deleteAllStatement;
    final SupportSQLiteStatement _stmt = statementHolder.acquire();
    database.beginTransaction();
    try {
      // Deletes every row, and the deleted count is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      statementHolder.release(_stmt);
    }
  }

  /**
   * count(*) always returns exactly one row, so moveToFirst succeeds and the 0 branch is only a
   * fallback. For example, two rows with the same hash but different paths give 1 for either path.
   * A null hash or path binds NULL, which never matches with =, giving 0.
   */
  @SuppressWarnings("unchecked")
  @Override
  public long getData(final String hash, final String path) {
    final String _sql = "SELECT count(*) FROM HashTable where Hash = ? and path= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
