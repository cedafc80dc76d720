/*
 * Loads at most one scan result as a FullScanResultEntity for a Room query. call() runs the bound
 * statement in a transaction and keys each row id with an empty set in two maps. It passes both
 * maps to ScanResultDaoImpl's loaders, then builds the result from the first row. With no rows it
 * returns an absent Optional. The statement is kept across calls and released only in finalize.
 */
package app.scan2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.scan3.FlatScanResultEntity;
import app.scan3.FullInfectedEntity;
import app.scan3.FullScanResultEntity;
import app.scan3.ScannedAppEntity;

import com.google.common.base.Optional;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.concurrent.Callable;

public final class ScanResultLookup implements Callable<Optional<FullScanResultEntity>> {
  /**
   * The bound query this callable owns; it is not released after each call, so repeated calls
   * reuse it.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Supplies the database, the type converters and the relation loaders.
   */
  public final ScanResultDaoImpl owner;

  public ScanResultLookup( final ScanResultDaoImpl copy, final RoomSQLiteQuery statement) {
    this.owner = copy;
    this.statement = statement;
  }

  /**
   * Returns the statement to Room's pool only once the callable is garbage collected.
   */
  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public Optional<FullScanResultEntity> call() throws Exception {
    // Keeps the scan row and the relation rows read by the loaders consistent within one
    // transaction.
    this.owner.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.owner.database, statement, true, null);
      //noinspection TryFinallyCanBeTryWithResources
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfScannedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "scanned_file_count");
        final int _cursorIndexOfInfectedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "threats_count");
        final int _cursorIndexOfScanCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_completion_time");
        final ArrayMap<String, HashSet<FullInfectedEntity>> _collectionFullInfectedEntity = new ArrayMap<>();
        final ArrayMap<String, HashSet<ScannedAppEntity>> _collectionAutoConnectApps = new ArrayMap<>();
        // Key pass: both maps get the same id keys, and a repeated id reuses the set already
        // stored.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          HashSet _tmpFullInfectedEntityCollection = _collectionFullInfectedEntity.get(_tmpKey);
          if (_tmpFullInfectedEntityCollection == null) {
            _tmpFullInfectedEntityCollection = new HashSet();
            _collectionFullInfectedEntity.put(_tmpKey, _tmpFullInfectedEntityCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          HashSet _tmpAutoConnectAppsCollection = _collectionAutoConnectApps.get(_tmpKey_1);
          if (_tmpAutoConnectAppsCollection == null) {
            _tmpAutoConnectAppsCollection = new HashSet();
            _collectionAutoConnectApps.put(_tmpKey_1, _tmpAutoConnectAppsCollection);
          }
        }
        // Rewinds so the build pass can start from the first row.
        _cursor.moveToPosition(-1);
        // The loaders receive the maps before any entity is built; the sets read below are the
        // same objects they were given.
        ScanResultDaoImpl.loadInfectedEntities(this.owner, _collectionFullInfectedEntity);
        ScanResultDaoImpl.loadAutoConnectApps(this.owner, _collectionAutoConnectApps);
        final Optional<FullScanResultEntity> _result;
        // Only the first row becomes the result; any later rows serve only as keys for the
        // loaders.
        if(_cursor.moveToFirst()) {
          final FlatScanResultEntity _inner;
          // An all-NULL row yields a null inner entity, but the wrapper is still built.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScannedFiles) && _cursor.isNull(_cursorIndexOfInfectedFiles) && _cursor.isNull(_cursorIndexOfScanCompletionTime))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpScannedFileCount;
            _tmpScannedFileCount = _cursor.getInt(_cursorIndexOfScannedFiles);
            final int _tmpThreatsCount;
            _tmpThreatsCount = _cursor.getInt(_cursorIndexOfInfectedFiles);
            final LocalDateTime _tmpScanCompletionTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfScanCompletionTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfScanCompletionTime);
            }
            // A NULL completion time hands null to dateToLocalDateTime.
            _tmpScanCompletionTime = this.owner.converters.dateToLocalDateTime(_tmp);
            _inner = new FlatScanResultEntity(_tmpId,_tmpScannedFileCount,_tmpThreatsCount,_tmpScanCompletionTime);
          } else {
            _inner = null;
          }
          // Falls back to a new empty set when the id was never keyed, so the wrapper never
          // receives a null set.
          final HashSet _tmpFullInfectedEntityCollection_1 = _collectionFullInfectedEntity.get(_cursor.getString(_cursorIndexOfId));
          final HashSet _tmpInfectedEntityCollection = _tmpFullInfectedEntityCollection_1 == null ? new HashSet() : _tmpFullInfectedEntityCollection_1;
          final HashSet _tmpAutoConnectAppsCollection_1 = _collectionAutoConnectApps.get(_cursor.getString(_cursorIndexOfId));
          final HashSet _tmpAutoConnectedAppCollection = _tmpAutoConnectAppsCollection_1 == null ? new HashSet() : _tmpAutoConnectAppsCollection_1;
          final FullScanResultEntity _tmpResult = new FullScanResultEntity(_inner, _tmpInfectedEntityCollection, _tmpAutoConnectedAppCollection);
          // _tmpResult is never null here, so the Optional is present whenever at least one row
          // exists.
          _result = Optional.fromNullable(_tmpResult);
        } else {
          _result = Optional.fromNullable(null);
        }
        // Success is marked only after the result is built; an exception leaves endTransaction to
        // roll back.
        this.owner.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      this.owner.database.endTransaction();
    }
  }
}
