/*
 * Maps the rows of a prepared Room query to FullInfectedEntity objects, each paired with a list of
 * detections. call() makes two passes over one cursor inside a single transaction. The first pass
 * gathers the row ids into a LongSparseArray of empty lists. The DAO's relation loader then gets
 * that map, and the second pass builds each flat entity and attaches the list stored under its id.
 * The statement is released only from finalize, so call() does not consume it.
 */
package app.scan2;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.dao.TypeConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.scan3.FlatInfectedEntity;
import app.scan3.FullInfectedEntity;
import app.scan3.ScannableItemEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the prepared query inside a transaction and maps each row to a {@link FullInfectedEntity}
 * together with its related detections.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class IgnoredDetectionsCallableA implements Callable {
  // The prepared query that every call() runs; no call() releases it.
  public final RoomSQLiteQuery _statement;

  public final InfectedEntityDao dao;

  public IgnoredDetectionsCallableA(InfectedEntityDao dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    // Returns the query to Room's shared query pool once the callable is garbage collected.
    this._statement.release();
  }

  @Override
  public List<FullInfectedEntity> call() throws Exception {
    final RoomDatabase _db = dao.database;
    TypeConverters typeConverters = dao.converters;
    // The transaction covers both the main query and the relation load. If anything below throws,
    // setTransactionSuccessful is skipped and endTransaction in the outer finally ends the
    // transaction without committing.
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, _statement, true, null);
      try {
        // Each lookup throws IllegalArgumentException when the result lacks that column, so the
        // query's SELECT list must keep all ten names.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfScanResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result_id");
        final int _cursorIndexOfFirstDetectionScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_detection_scan_id");
        final int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ignored");
        final int _cursorIndexOfIgnoredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored_time");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
        // Keys are row ids and values are detection lists; rows that share an id map to one list.
        final LongSparseArray _collectionDetections = new LongSparseArray();
        // First pass: reserve a detections list for every row id before loading the relation.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A repeated id finds the list already stored and does not replace it.
          ArrayList _tmpDetectionsCollection = (ArrayList) _collectionDetections.get(_tmpKey);
          if (_tmpDetectionsCollection == null) {
            _tmpDetectionsCollection = new ArrayList();
            _collectionDetections.put(_tmpKey, _tmpDetectionsCollection);
          }
        }
        // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0
        // again.
        _cursor.moveToPosition(-1);
        // Receives the map only after every id is collected, and the second pass reads the same
        // map, so this call must sit between the two loops.
        InfectedEntityDao.fetchMalwareEntities(dao, _collectionDetections);
        final List<FullInfectedEntity> _result = new ArrayList<FullInfectedEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FlatInfectedEntity _tmpFirstFlat;
          // The flat entity is null only when all ten columns are null; one non-null column is
          // enough to build it.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScanResultId) && _cursor.isNull(_cursorIndexOfFirstDetectionScanId) && _cursor.isNull(_cursorIndexOfIsIgnored) && _cursor.isNull(_cursorIndexOfIgnoredTime) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPackageName)) {
            _tmpFirstFlat = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpScanResultId;
            if (_cursor.isNull(_cursorIndexOfScanResultId)) {
              _tmpScanResultId = null;
            } else {
              _tmpScanResultId = _cursor.getString(_cursorIndexOfScanResultId);
            }
            final String _tmpFirstDetectionScanId;
            if (_cursor.isNull(_cursorIndexOfFirstDetectionScanId)) {
              _tmpFirstDetectionScanId = null;
            } else {
              _tmpFirstDetectionScanId = _cursor.getString(_cursorIndexOfFirstDetectionScanId);
            }
            final boolean _tmpIsIgnored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsIgnored);
            // Any nonzero value counts as ignored: 1 or 2 gives true, 0 gives false.
            _tmpIsIgnored = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIgnoredTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIgnoredTime);
            }
            LocalDateTime _tmpIgnoredTime;
            // A null column reaches the converter as null; TypeConverters decides the result.
            _tmpIgnoredTime = typeConverters.dateToLocalDateTime(_tmp_1);
            final ScannableItemEntity _tmpTarget;
            // Target stays null only when all five item columns are null. For example, a row with
            // only package_name set still gets a ScannableItemEntity, with a null path and name.
            if (_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpTarget = null;
            } else {
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final Uri _tmpIcon;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIcon)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfIcon);
              }
              _tmpIcon = typeConverters.stringToUri(_tmp_2);
              final String _tmpPackageName;
              if (_cursor.isNull(_cursorIndexOfPackageName)) {
                _tmpPackageName = null;
              } else {
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              }
              _tmpTarget = new ScannableItemEntity(_tmpFilePath, _tmpName, _tmpSize, _tmpIcon, _tmpPackageName);
            }
            _tmpFirstFlat = new FlatInfectedEntity(_tmpId, _tmpScanResultId, _tmpFirstDetectionScanId, _tmpTarget, _tmpIsIgnored, _tmpIgnoredTime);
          }
          // Rows with the same id receive the same list instance from the map.
          ArrayList _tmpDetectionsCollection_1 = (ArrayList) _collectionDetections.get(_cursor.getLong(_cursorIndexOfId));
          // A fresh empty list stands in for a missing key, so no entity carries a null detections
          // list.
          if (_tmpDetectionsCollection_1 == null) {
            _tmpDetectionsCollection_1 = new ArrayList();
          }
          final FullInfectedEntity _item = new FullInfectedEntity(_tmpFirstFlat, _tmpDetectionsCollection_1);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped, so endTransaction commits rather than
        // rolls back.
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally closes the cursor before the outer one ends the transaction.
        _cursor.close();
      }
    } finally {
      _db.endTransaction();
    }
  }
}
