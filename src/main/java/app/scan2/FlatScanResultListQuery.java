/*
 * Reads every row returned by the flat scan result query into a list when Room calls call(),
 * turning each cursor row into a FlatScanResultEntity. Column positions are looked up once by
 * name, then each row's id and completion time are read with null checks, and the time string is
 * turned into a LocalDateTime by the DAO's converters. The cursor is closed in finally, and the
 * query statement, owned by this object, is released when it is finalized.
 */
package app.scan2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.scan3.FlatScanResultEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlatScanResultListQuery implements Callable<List<FlatScanResultEntity>> {
    private final RoomSQLiteQuery _statement;

    private final FlatScanResultDaoImpl dao;

    public FlatScanResultListQuery(FlatScanResultDaoImpl flatScanResultDaoImpl,
            RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = flatScanResultDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // The observable may run call() many times with the same statement, so it goes back to
        // Room's pool only when this callable itself is collected.
        this._statement.release();
    }

    @Override
    public List<FlatScanResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of the four columns, rather
            // than reading from a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfScannedFileCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanned_file_count");
            final int _cursorIndexOfThreatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threats_count");
            final int _cursorIndexOfScanCompletionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_completion_time");
            // Sized to the row count so the list does not need to grow while filling.
            final List<FlatScanResultEntity> _result = new ArrayList<FlatScanResultEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FlatScanResultEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpScannedFileCount;
                _tmpScannedFileCount = _cursor.getInt(_cursorIndexOfScannedFileCount);
                final int _tmpThreatsCount;
                _tmpThreatsCount = _cursor.getInt(_cursorIndexOfThreatsCount);
                final LocalDateTime _tmpScanCompletionTime;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfScanCompletionTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfScanCompletionTime);
                }
                _tmpScanCompletionTime = this.dao.converters.dateToLocalDateTime(_tmp);
                _item = new FlatScanResultEntity(_tmpId, _tmpScannedFileCount, _tmpThreatsCount, _tmpScanCompletionTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
