/*
 * Runs the SELECT prepared by AutoConnectAppDaoImpl.all() and maps each cursor row into a
 * ScannedAppEntity. RxRoom calls call() once per subscription and again after each change to the
 * watched table. The same pooled statement is therefore reused across runs and released only in
 * finalize. On each run, column positions are looked up by name, NULL text columns stay null, and
 * the icon string is turned back into a Uri by the DAO's TypeConverters.
 */
package app.scan2;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.scan3.ScannedAppEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AutoConnectAppQueryCallable implements Callable<List<ScannedAppEntity>> {
  public final AutoConnectAppDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public AutoConnectAppQueryCallable(AutoConnectAppDaoImpl dao,
      final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<ScannedAppEntity> call() throws Exception {
    final AutoConnectAppDaoImpl dao = this.dao;
    // The null argument means no cancellation signal. The query has no ORDER BY, so rows come back
    // in whatever order SQLite returns them.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Resolved by name once per run, before the loop; a result lacking any of these seven
      // columns throws IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfScanResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_result_id");
      // Sized to the row count so the list never grows; an empty table yields an empty list, not
      // null.
      final List<ScannedAppEntity> _result = new ArrayList<ScannedAppEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpInternalId;
        _tmpInternalId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPackageName;
        // Checking isNull first keeps a SQL NULL as a Java null instead of relying on what
        // getString returns for it.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIconUri);
        }
        final Uri _tmpIconUri;
        // The converter receives null whenever the icon column is NULL; what it returns then is
        // decided by TypeConverters.
        _tmpIconUri = dao.helper.stringToUri(_tmp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpScanResultId;
        if (_cursor.isNull(_cursorIndexOfScanResultId)) {
          _tmpScanResultId = null;
        } else {
          _tmpScanResultId = _cursor.getString(_cursorIndexOfScanResultId);
        }
        // Argument order must match the entity constructor: id, package, title, icon, size, path,
        // scan result id.
        _result.add(new ScannedAppEntity(_tmpInternalId,_tmpPackageName,_tmpTitle,_tmpIconUri,_tmpSize,_tmpPath,_tmpScanResultId));
      }
      return _result;
    } finally {
      // Closed on every path, including when a mapping step throws, so no cursor is left open
      // between emissions.
      _cursor.close();
    }
  }

  // Hands the pooled query back once the callable is collected.
  @Override
  public final void finalize() {
    // Releasing here rather than at the end of call() matters because the Observable can invoke
    // call() again on every table change, reusing this statement each time.
    _statement.release();
  }
}
