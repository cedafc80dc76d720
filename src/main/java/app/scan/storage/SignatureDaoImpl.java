/*
 * Implements VirusTableDao over Room for virus signature rows. Single and bulk inserts, single and
 * bulk deletes, and a delete by numeric id each run inside their own transaction. Each transaction
 * is marked successful only after the statement returns, so any exception rolls the whole change
 * back. The lookup by id reads at most one row through a pooled query outside a transaction and
 * maps every column to a string on a new VirusSignature.
 */
package app.scan.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import com.obvivik.scan.db.VirusSignature;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SignatureDaoImpl implements VirusTableDao {
  public final RoomDatabase database;

  public final VirusTableInsertionAdapter insertAdapter;

  public final VirusTableDeleteAdapter deleteAdapter;

  public final VirusTableDeleteQuery deleteByIdStatement;

  public SignatureDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The helpers are created once per DAO against the same database and reused by every call.
    this.insertAdapter = new VirusTableInsertionAdapter(this, database);
    this.deleteAdapter = new VirusTableDeleteAdapter(this, database);
    this.deleteByIdStatement = new VirusTableDeleteQuery(this, database);
  }

  @Override
  public void insert(final VirusSignature virusSignature) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(virusSignature);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<VirusSignature> virusSignatures) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list shares one transaction, so if inserting any element throws, rows already
      // inserted from the list are rolled back too.
      insertAdapter.insert(virusSignatures);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteData(final VirusSignature virusTable) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The number of rows the adapter deletes is discarded; an entity with no matching row
      // changes nothing.
      deleteAdapter.handle(virusTable);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSignatureByEntryStatus(List<VirusSignature> signatureList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes every entity of the list in one transaction. An empty list changes nothing, and a
      // failure part-way rolls back the earlier deletes.
      deleteAdapter.handleMultiple(signatureList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public VirusSignature checkDataExistOrNot(final Long signatureId) {
    final String _sql = "SELECT * FROM virusTable WHERE id = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (signatureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, signatureId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent, before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final VirusSignature _result;
      if (_cursor.moveToFirst()) {
        _result = new VirusSignature();
        final String _tmpId;
        // Every column is read as a string, and a SQL NULL leaves the matching field null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        _result.setSignature(_tmpSignature);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpStar;
        if (_cursor.isNull(_cursorIndexOfStar)) {
          _tmpStar = null;
        } else {
          _tmpStar = _cursor.getString(_cursorIndexOfStar);
        }
        _result.setStar(_tmpStar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading throws, so the cursor is always closed and _statement.release() always
      // called.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the int id widened to long and returns the row count that executeUpdateDelete reports, 0
   * when nothing matched.
   */
  @Override
  public int deleteBySingleSignatureId(final int signatureId) {
    database.assertNotSuspendingTransaction();
    final SharedSQLiteStatement statementHolder = deleteByIdStatement;
    final SupportSQLiteStatement _stmt = statementHolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, signatureId);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      statementHolder.release(_stmt);
    }
  }
}
