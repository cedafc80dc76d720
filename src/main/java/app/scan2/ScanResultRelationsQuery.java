/*
 * Builds the list of full scan results for a query over FlatScanResultEntity, attaching each
 * result's infected items and auto-connect apps. Inside one transaction it reads the cursor twice:
 * the first pass registers an empty set per scan result id in two maps, the DAO's loaders then
 * fill those sets with related rows, and the second pass builds each FlatScanResultEntity and
 * pairs it with its sets. The cursor is closed before the transaction ends, and the statement,
 * owned by this object, is released on finalize.
 */
package app.scan2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

import app.scan3.FlatScanResultEntity;
import app.scan3.FullInfectedEntity;
import app.scan3.FullScanResultEntity;
import app.scan3.ScannedAppEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScanResultRelationsQuery implements Callable<List<FullScanResultEntity>> {
    private final RoomSQLiteQuery _statement;

    private final ScanResultDaoImpl dao;

    public ScanResultRelationsQuery(ScanResultDaoImpl scanResultDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = scanResultDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // The observable may call call() repeatedly with this statement, so it is released only
        // when the callable itself is collected.
        this._statement.release();
    }

    @Override
    public List<FullScanResultEntity> call() throws Exception {
        // One transaction spans the parent query and the nested loader queries, so the parent rows
        // and their related rows are read from the same database state.
        this.dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this._statement, true, null);
            try {
                // Throws if any of the four columns is missing from the result.
                int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int scannedFileCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanned_file_count");
                int threatsCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "threats_count");
                int scanCompletionTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scan_completion_time");
                // Keyed by scan result id; each set receives that result's infected entities, and
                // the next map gets its apps.
                final ArrayMap<String, HashSet<FullInfectedEntity>> _collectionscanResultToinfected = new ArrayMap<String, HashSet<FullInfectedEntity>>();
                final ArrayMap<String, HashSet<ScannedAppEntity>> _collectionscanResultToautoConnect = new ArrayMap<String, HashSet<ScannedAppEntity>>();
                while (cursor.moveToNext()) {
                    final String _tmpKey = cursor.getString(idColumnIndex);
                    // A repeated id keeps its first set, so rows sharing an id share one
                    // collection.
                    if (_collectionscanResultToinfected.get(_tmpKey) == null) {
                        _collectionscanResultToinfected.put(_tmpKey, new HashSet<FullInfectedEntity>());
                    }
                    final String _tmpKey_1 = cursor.getString(idColumnIndex);
                    if (_collectionscanResultToautoConnect.get(_tmpKey_1) == null) {
                        _collectionscanResultToautoConnect.put(_tmpKey_1, new HashSet<ScannedAppEntity>());
                    }
                }
                // Rewinds so the second loop starts from the first row again.
                cursor.moveToPosition(-1);
                // Both loaders must run before the second pass, which only looks up the sets they
                // filled.
                ScanResultDaoImpl.loadInfectedEntities(this.dao, _collectionscanResultToinfected);
                ScanResultDaoImpl.loadAutoConnectApps(this.dao, _collectionscanResultToautoConnect);
                final List<FullScanResultEntity> _result = new ArrayList<FullScanResultEntity>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final FlatScanResultEntity _tmpFlatResult;
                    // All four columns NULL yields a null flat result rather than one with default
                    // values.
                    if (cursor.isNull(idColumnIndex) && cursor.isNull(scannedFileCountColumnIndex)
                            && cursor.isNull(threatsCountColumnIndex) && cursor.isNull(scanCompletionTimeColumnIndex)) {
                        _tmpFlatResult = null;
                    } else {
                        final String _tmpId;
                        if (cursor.isNull(idColumnIndex)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(idColumnIndex);
                        }
                        final int _tmpScannedFileCount = cursor.getInt(scannedFileCountColumnIndex);
                        final int _tmpThreatsCount = cursor.getInt(threatsCountColumnIndex);
                        final String _tmp_3;
                        if (cursor.isNull(scanCompletionTimeColumnIndex)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = cursor.getString(scanCompletionTimeColumnIndex);
                        }
                        final LocalDateTime _tmpScanCompletionTime = this.dao.converters.dateToLocalDateTime(_tmp_3);
                        _tmpFlatResult = new FlatScanResultEntity(_tmpId, _tmpScannedFileCount, _tmpThreatsCount, _tmpScanCompletionTime);
                    }
                    // Looked up by the same id read on the first pass; an empty set stands in if
                    // the lookup finds nothing, so a result never holds a null collection.
                    final HashSet<FullInfectedEntity> _tmpInfectedCollection = _collectionscanResultToinfected.get(cursor.getString(idColumnIndex));
                    final HashSet<FullInfectedEntity> _tmpInfectedCollection_1;
                    if (_tmpInfectedCollection != null) {
                        _tmpInfectedCollection_1 = _tmpInfectedCollection;
                    } else {
                        _tmpInfectedCollection_1 = new HashSet<FullInfectedEntity>();
                    }
                    final HashSet<ScannedAppEntity> _tmpAutoConnectCollection = _collectionscanResultToautoConnect.get(cursor.getString(idColumnIndex));
                    final HashSet<ScannedAppEntity> _tmpAutoConnectCollection_1;
                    if (_tmpAutoConnectCollection != null) {
                        _tmpAutoConnectCollection_1 = _tmpAutoConnectCollection;
                    } else {
                        _tmpAutoConnectCollection_1 = new HashSet<ScannedAppEntity>();
                    }
                    _result.add(new FullScanResultEntity(_tmpFlatResult, _tmpInfectedCollection_1, _tmpAutoConnectCollection_1));
                }
                // Marked successful only after every row is built; an exception skips this and
                // endTransaction rolls back.
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // Closed before the outer finally ends the transaction.
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
