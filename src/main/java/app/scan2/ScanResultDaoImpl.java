/*
 * Reads and writes full scan results: each flat result row with its infected items, the malware
 * found in each infected item, and its auto-connect apps. createOrUpdate and replaceAll hand the
 * work to ScanResultDaoBase inside a transaction; reads return RxJava observables that rerun
 * ScanResultRelationsQuery or ScanResultLookup whenever any of the four tables changes. The three
 * private loaders fill caller-supplied maps keyed by parent id: ScanResultRelationsQuery collects
 * scan result ids and calls the infected-item and app loaders through the static wrappers, and the
 * infected-item loader in turn collects infected ids and calls the malware loader before building
 * its entities, so loading runs three levels deep.
 */
package app.scan2;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.dao.TypeConverters;
import app.product.ConfigMarker;
import app.scan3.FlatInfectedEntity;
import app.scan3.FullInfectedEntity;
import app.scan3.FullScanResultEntity;
import app.scan3.MalwareEntity;
import app.scan3.ScannableItemEntity;
import app.scan3.ScannedAppEntity;

import com.anchorfree.antivirusscandatabase.ScanResultDb;

import io.reactivex.rxjava3.core.Observable;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScanResultDaoImpl extends ScanResultDaoBase {
    /**
     * Also passed to the superclass; every transaction and query in this class runs against this
     * instance.
     */
    public final ScanResultDb database;

    public final TypeConverters converters = new TypeConverters();

    /**
     * Statement holder used by deleteAll; each call acquires a statement from it and hands it back
     * in finally.
     */
    public final DeleteAllScanResultsQuery deleteAllStatement;

    public ScanResultDaoImpl(ScanResultDb database) {
        super(database);
        this.database = database;
        this.deleteAllStatement = new DeleteAllScanResultsQuery(this, database);
    }

    /**
     * Fills each set in the map with the auto-connect app rows whose scan_result_id equals that
     * set's key. A null key is bound as NULL, which IN never matches, so its set stays empty; an
     * empty map returns without querying.
     */
    private void __fetchRelationshipAutoConnectAppEntityAscomAnchorfreeAntivirusscandatabaseEntityScannedAppEntity(
            final ArrayMap<String, HashSet<ScannedAppEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Splits the keys into chunks of MAX_BIND_PARAMETER_CNT and recurses on each; the
            // inner maps hold the same set objects as _map, so the recursive calls fill the
            // caller's sets. With the limit at 999 and 2500 keys, this runs three queries of 999,
            // 999 and 502 keys.
            ArrayMap<String, HashSet<ScannedAppEntity>> _tmpInnerMap = new ArrayMap<String, HashSet<ScannedAppEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipAutoConnectAppEntityAscomAnchorfreeAntivirusscandatabaseEntityScannedAppEntity(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, HashSet<ScannedAppEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the last partial chunk; when the key count is an exact multiple of the limit
            // this is zero and no empty query runs.
            if (_tmpIndex > 0) {
                __fetchRelationshipAutoConnectAppEntityAscomAnchorfreeAntivirusscandatabaseEntityScannedAppEntity(_tmpInnerMap);
            }
            // Returns so the full map is not queried again after its chunks were loaded.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`package`,`title`,`iconUri`,`size`,`path`,`scan_result_id` FROM `AutoConnectAppEntity` WHERE `scan_result_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one ? per key, comma separated, matching the bind loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a scan_result_id column there is nothing to match rows to, so the sets are
            // left as they are; finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scan_result_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions follow the column order written in the SELECT above; changing that
            // list means changing these indices.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfPackageName = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfIconUri = 3;
            final int _cursorIndexOfScannableItemEntitySize = 4;
            final int _cursorIndexOfScannableItemEntityFilePath = 5;
            final int _cursorIndexOfScanResultId = 6;
            while (_cursor.moveToNext()) {
                // Finds the set by the row's parent id; a row whose id is not a key of this map is
                // ignored.
                final HashSet<ScannedAppEntity> _tmpAutoConnectApps = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpAutoConnectApps != null) {
                    final ScannedAppEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpPackageName;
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
                    final Uri _tmpIcon;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIconUri)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfIconUri);
                    }
                    _tmpIcon = converters.stringToUri(_tmp_1);
                    final String _tmpFilePath;
                    final long _tmpSize;
                    _tmpSize = _cursor.getLong(_cursorIndexOfScannableItemEntitySize);
                    if (_cursor.isNull(_cursorIndexOfScannableItemEntityFilePath)) {
                        _tmpFilePath = null;
                    } else {
                        _tmpFilePath = _cursor.getString(_cursorIndexOfScannableItemEntityFilePath);
                    }
                    final String _tmpScanResultId;
                    if (_cursor.isNull(_cursorIndexOfScanResultId)) {
                        _tmpScanResultId = null;
                    } else {
                        _tmpScanResultId = _cursor.getString(_cursorIndexOfScanResultId);
                    }
                    _item_1 = new ScannedAppEntity(_tmpId, _tmpPackageName, _tmpTitle, _tmpIcon, _tmpSize, _tmpFilePath, _tmpScanResultId);
                    // HashSet keeps a single copy of entries that compare equal under
                    // ScannedAppEntity's equals and hashCode.
                    _tmpAutoConnectApps.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each set in the map with FullInfectedEntity objects built from infected rows whose
     * scan_result_id equals that set's key, each carrying its malware list. The cursor is read
     * twice: first to collect every infected id, then, after malware for those ids is loaded, to
     * build the entities.
     */
    private void __fetchRelationshipFlatInfectedEntityAscomAnchorfreeAntivirusscandatabaseEntityFullInfectedEntity(
            final ArrayMap<String, HashSet<FullInfectedEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Same chunking as the auto-connect loader: recursive calls fill the caller's sets
            // through the shared references.
            ArrayMap<String, HashSet<FullInfectedEntity>> _tmpInnerMap = new ArrayMap<String, HashSet<FullInfectedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipFlatInfectedEntityAscomAnchorfreeAntivirusscandatabaseEntityFullInfectedEntity(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, HashSet<FullInfectedEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipFlatInfectedEntityAscomAnchorfreeAntivirusscandatabaseEntityFullInfectedEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`scan_result_id`,`first_detection_scan_id`,`is_ignored`,`ignored_time`,`file_path`,`name`,`size`,`icon`,`package_name` FROM `FlatInfectedEntity` WHERE `scan_result_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The true flag lets DBUtil copy the cursor into memory before it is read.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scan_result_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfScanResultId = 1;
            final int _cursorIndexOfFirstDetectionScanId = 2;
            final int _cursorIndexOfIsIgnored = 3;
            final int _cursorIndexOfIgnoredTime = 4;
            final int _cursorIndexOfScannableItemEntityFilePath = 5;
            final int _cursorIndexOfScannableItemEntityName = 6;
            final int _cursorIndexOfScannableItemEntitySize = 7;
            final int _cursorIndexOfScannableItemEntityIcon = 8;
            final int _cursorIndexOfScannableItemEntityPackageName = 9;
            // Maps each infected row id to the list its malware will be added to; the first pass
            // puts an empty list under each id.
            final LongSparseArray<ArrayList<MalwareEntity>> _longSparseMalwareEntityCollection = new LongSparseArray<ArrayList<MalwareEntity>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // A repeated id keeps its existing list instead of getting a new one.
                if (_longSparseMalwareEntityCollection.get(_tmpKey) == null) {
                    _longSparseMalwareEntityCollection.put(_tmpKey, new ArrayList<MalwareEntity>());
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Malware must be loaded before the second pass, which attaches each id's filled list
            // to its entity.
            __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(_longSparseMalwareEntityCollection);
            while (_cursor.moveToNext()) {
                final HashSet<FullInfectedEntity> _tmpInfected = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpInfected != null) {
                    final FullInfectedEntity _item_1;
                    final FlatInfectedEntity _tmpFlat;
                    // A row with every column NULL yields a null flat entity rather than one full
                    // of default values.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScanResultId) && _cursor.isNull(_cursorIndexOfFirstDetectionScanId) && _cursor.isNull(_cursorIndexOfIsIgnored) && _cursor.isNull(_cursorIndexOfIgnoredTime) && _cursor.isNull(_cursorIndexOfScannableItemEntityFilePath) && _cursor.isNull(_cursorIndexOfScannableItemEntityName) && _cursor.isNull(_cursorIndexOfScannableItemEntitySize) && _cursor.isNull(_cursorIndexOfScannableItemEntityIcon) && _cursor.isNull(_cursorIndexOfScannableItemEntityPackageName)) {
                        _tmpFlat = null;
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
                        // The flag is stored as an integer; any nonzero value reads as true.
                        _tmpIsIgnored = _tmp != 0;
                        final LocalDateTime _tmpIgnoredTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIgnoredTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIgnoredTime);
                        }
                        _tmpIgnoredTime = converters.dateToLocalDateTime(_tmp_1);
                        final ScannableItemEntity _tmpScannableItemEntity;
                        // The embedded item is null only when all five of its columns are NULL; a
                        // single non-null column is enough to build it.
                        if (_cursor.isNull(_cursorIndexOfScannableItemEntityFilePath) && _cursor.isNull(_cursorIndexOfScannableItemEntityName) && _cursor.isNull(_cursorIndexOfScannableItemEntitySize) && _cursor.isNull(_cursorIndexOfScannableItemEntityIcon) && _cursor.isNull(_cursorIndexOfScannableItemEntityPackageName)) {
                            _tmpScannableItemEntity = null;
                        } else {
                            final String _tmpFilePath;
                            if (_cursor.isNull(_cursorIndexOfScannableItemEntityFilePath)) {
                                _tmpFilePath = null;
                            } else {
                                _tmpFilePath = _cursor.getString(_cursorIndexOfScannableItemEntityFilePath);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfScannableItemEntityName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfScannableItemEntityName);
                            }
                            final long _tmpSize;
                            _tmpSize = _cursor.getLong(_cursorIndexOfScannableItemEntitySize);
                            final Uri _tmpIcon;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfScannableItemEntityIcon)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfScannableItemEntityIcon);
                            }
                            _tmpIcon = converters.stringToUri(_tmp_2);
                            final String _tmpPackageName;
                            if (_cursor.isNull(_cursorIndexOfScannableItemEntityPackageName)) {
                                _tmpPackageName = null;
                            } else {
                                _tmpPackageName = _cursor.getString(_cursorIndexOfScannableItemEntityPackageName);
                            }
                            _tmpScannableItemEntity = new ScannableItemEntity(_tmpFilePath, _tmpName, _tmpSize, _tmpIcon, _tmpPackageName);
                        }
                        _tmpFlat = new FlatInfectedEntity(_tmpId, _tmpScanResultId, _tmpFirstDetectionScanId, _tmpScannableItemEntity, _tmpIsIgnored, _tmpIgnoredTime);
                    }
                    // Looked up by the row's id, the same key used on the first pass; an empty
                    // list stands in if the lookup finds nothing, so the entity never holds a null
                    // list.
                    final ArrayList<MalwareEntity> _tmpMalwareCollection = _longSparseMalwareEntityCollection.get(_cursor.getLong(_cursorIndexOfId));
                    final ArrayList<MalwareEntity> _tmpMalwareCollection_1;
                    if (_tmpMalwareCollection != null) {
                        _tmpMalwareCollection_1 = _tmpMalwareCollection;
                    } else {
                        _tmpMalwareCollection_1 = new ArrayList<MalwareEntity>();
                    }
                    _item_1 = new FullInfectedEntity(_tmpFlat, _tmpMalwareCollection_1);
                    _tmpInfected.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each list in the map the malware rows whose infected_id equals that list's long
     * key. Keys are bound with bindLong, so no NULL arguments occur, and an empty map returns
     * without querying.
     */
    private void __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(
            final LongSparseArray<ArrayList<MalwareEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunks of at most MAX_BIND_PARAMETER_CNT ids; the copied values are the caller's
            // lists, so the recursive calls add to them directly.
            LongSparseArray<ArrayList<MalwareEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MalwareEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<MalwareEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`infected_id`,`name`,`type`,`description` FROM `MalwareEntity` WHERE `infected_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the array's index order, one per placeholder, starting at index 1 as
        // SQLite expects.
        for (int _coll = 0; _coll < _map.size(); _coll++) {
            final long _item = _map.keyAt(_coll);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "infected_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfInfectedId = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfDescription = 4;
            while (_cursor.moveToNext()) {
                // Rows whose infected_id has no list in this map are skipped.
                final ArrayList<MalwareEntity> _tmpMalwareCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpMalwareCollection != null) {
                    final MalwareEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpInfectedId;
                    _tmpInfectedId = _cursor.getLong(_cursorIndexOfInfectedId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item_1 = new MalwareEntity(_tmpId, _tmpInfectedId, _tmpName, _tmpType, _tmpDescription);
                    _tmpMalwareCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Static access to the private app loader for ScanResultRelationsQuery, which calls it before
     * building results.
     */
    public static void loadAutoConnectApps(ScanResultDaoImpl dao, ArrayMap<String, HashSet<ScannedAppEntity>> map) {
        dao.__fetchRelationshipAutoConnectAppEntityAscomAnchorfreeAntivirusscandatabaseEntityScannedAppEntity(map);
    }

    /**
     * Static access to the private infected-item loader, which also loads the malware of each
     * infected row it finds.
     */
    public static void loadInfectedEntities(ScanResultDaoImpl dao, ArrayMap<String, HashSet<FullInfectedEntity>> map) {
        dao.__fetchRelationshipFlatInfectedEntityAscomAnchorfreeAntivirusscandatabaseEntityFullInfectedEntity(map);
    }

    @Override
    public void createOrUpdate(ConfigMarker entity) {
        // A ConfigMarker that is not a FullScanResultEntity throws ClassCastException here.
        this.createOrUpdate((app.scan3.FullScanResultEntity) entity);
    }

    @Override
    public void createOrUpdate(FullScanResultEntity fullScanResultEntity) {
        // The superclass's writes share one transaction: they commit only if it returns normally,
        // otherwise endTransaction rolls them all back.
        this.database.beginTransaction();
        try {
            super.createOrUpdate(fullScanResultEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void createOrUpdate(Collection<FullScanResultEntity> entities) {
        // One transaction covers the whole collection, so a failure on any entity undoes the
        // writes for all of them.
        this.database.beginTransaction();
        try {
            super.createOrUpdate(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<FullScanResultEntity>> all(String orderings) {
        final String _sql = "\n        SELECT * "
                + "\n        FROM FlatScanResultEntity "
                + "\n        ORDER BY ?"
                + "\n    ";
        final int _argCount;
        _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final String _tmp;
        _tmp = orderings;
        // A null argument is bound as SQL NULL.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // true runs the callable in a transaction; Room reruns it when any of the four tables
        // changes, so edits to malware or app rows also produce a new list.
        return RxRoom.createObservable(database, true, new String[]{"MalwareEntity", "FlatInfectedEntity", "AutoConnectAppEntity", "FlatScanResultEntity"}, new ScanResultRelationsQuery(this, _statement));
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Takes no bind arguments; the affected row count it returns is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable lastScanResult() {
        final String _sql;
        // Sorts by the stored scan_completion_time, greatest first, and keeps only the first row.
        _sql = "\n        SELECT * "
                + "\n        FROM FlatScanResultEntity "
                + "\n        ORDER BY scan_completion_time "
                + "\n        DESC LIMIT 1"
                + "\n    ";
        final int _argCount;
        _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        return RxRoom.createObservable(database, true, new String[]{"MalwareEntity", "FlatInfectedEntity", "AutoConnectAppEntity", "FlatScanResultEntity"}, new ScanResultLookup(this, _statement));
    }

    @Override
    public void replaceAll(Collection<FullScanResultEntity> entities) {
        this.database.beginTransaction();
        try {
            // As with createOrUpdate, the superclass's work commits only as a whole.
            super.replaceAll(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable secondLastScanResult() {
        final String _sql;
        // LIMIT 1,1 skips the first row and takes the next, giving the row with the
        // second-greatest completion time; with fewer than two rows the query returns none.
        _sql = "\n        SELECT * "
                + "\n        FROM FlatScanResultEntity "
                + "\n        ORDER BY scan_completion_time "
                + "\n        DESC LIMIT 1,1"
                + "\n    ";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Uses the same ScanResultLookup as lastScanResult; only the SQL differs.
        return RxRoom.createObservable(database, true, new String[]{"MalwareEntity", "FlatInfectedEntity", "AutoConnectAppEntity", "FlatScanResultEntity"}, new ScanResultLookup(this, _statement));
    }
}
