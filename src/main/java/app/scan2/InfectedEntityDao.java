/*
 * Reads and writes infected-file records through Room, pairing each FlatInfectedEntity row with
 * its MalwareEntity rows, matched on infected_id, as a FullInfectedEntity. The stream methods hand
 * a RoomSQLiteQuery to IgnoredDetectionsCallableA under RxRoom, and RxRoom reruns it when either
 * table changes. getInfectedByPath reads synchronously: it keys an empty list per row id, lets the
 * batch fetcher fill those lists, then builds the row. The shown create, replace and delete
 * methods each wrap their work in one transaction and reuse statements made once in the
 * constructor.
 */
package app.scan2;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.TypeConverters;
import app.scan3.FlatInfectedEntity;
import app.scan3.FullInfectedEntity;
import app.scan3.IsInfectedIgnoredUpdate;
import app.scan3.MalwareEntity;
import app.scan3.ScannableItemEntity;

import com.anchorfree.antivirusscandatabase.ScanResultDb;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class InfectedEntityDao extends InfectedDaoBase {
  // The Room database that every query and transaction here runs against; it is also passed to the
  // base class.
  public final ScanResultDb database;

  public final InfectedIgnoredUpdateAdapter insertionAdapter;

  // Shared statements are created once and acquired per call; Room returns the cached statement or
  // a fresh one if it is already in use.
  public final DeleteAllInfectedQuery deleteAllQuery;

  public final DeleteInfectedQuery deleteInfectedQuery;

  // Turns stored strings into LocalDateTime and Uri values while rows are built; there is one
  // instance per DAO.
  public final TypeConverters converters = new TypeConverters();

  public InfectedEntityDao(final ScanResultDb __db) {
    super(__db);
    this.database = __db;
    this.insertionAdapter = new InfectedIgnoredUpdateAdapter(this, __db);
    this.deleteAllQuery = new DeleteAllInfectedQuery(this, __db);
    this.deleteInfectedQuery = new DeleteInfectedQuery(this, __db);
  }

  // Lets the query callables load the malware relation of their rows.
  public static void fetchMalwareEntities(final InfectedEntityDao dao,
      final LongSparseArray<ArrayList<MalwareEntity>> map) {
    // Delegates to the private batch fetcher. The fetcher appends to the lists already in map and
    // never adds keys, so callers must key every id first.
    dao.__fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(map);
  }

  @Override
  public Observable<List<FullInfectedEntity>> all(final String sordOrder) {
    // The sort value is bound as the single query parameter; a null sordOrder binds SQL NULL
    // instead of failing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "\n" +
            "        SELECT * \n" +
            "        FROM FlatInfectedEntity \n" +
            "        ORDER BY ?\n" +
            "    ", 1);
    int _argIndex = 1;
    if (sordOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sordOrder);
    }
    // The true flag runs the callable inside a transaction. RxRoom re-queries whenever
    // MalwareEntity or FlatInfectedEntity is invalidated, so both tables are listed to let
    // relation changes reach subscribers.
    return RxRoom.createObservable(database, true, new String[] {
        "MalwareEntity",
        "FlatInfectedEntity"}, new IgnoredDetectionsCallableA(this, _statement));
  }

  // Returns the FullInfectedEntity for an exact file_path match, or null when nothing matches. A
  // null path binds NULL, which SQL equality never matches, so it also yields null.
  @Override
  public FullInfectedEntity getInfectedByPath(final String filePath) {
    final String _sql = "\n" +
        "        SELECT * \n" +
        "        FROM FlatInfectedEntity \n" +
        "        WHERE file_path = ?\n" +
        "        LIMIT 1\n" +
        "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    // Room rejects this blocking call when the thread is inside a suspending transaction, before
    // the blocking transaction starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The row and its malware rows are read inside one transaction, so the pair is consistent.
      // Columns are then resolved by name and fail fast if any is missing.
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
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
        final LongSparseArray<ArrayList<MalwareEntity>> _collectionMalwareEntity = new LongSparseArray<ArrayList<MalwareEntity>>();
        // First pass: one empty malware list per row id tells the fetcher which infected_id values
        // to query. With LIMIT 1 the map holds at most one key.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<MalwareEntity> _tmpMalwareEntityCollection = _collectionMalwareEntity.get(_tmpKey);
          if (_tmpMalwareEntityCollection == null) {
            _tmpMalwareEntityCollection = new ArrayList<MalwareEntity>();
            _collectionMalwareEntity.put(_tmpKey, _tmpMalwareEntityCollection);
          }
        }
        // Rewinds after the key pass so that moveToFirst starts the build from the first row.
        _cursor.moveToPosition(-1);
        // Must run before rows are built, because it appends the MalwareEntity objects into the
        // lists stored under each id.
        __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(_collectionMalwareEntity);
        final FullInfectedEntity _result;
        if(_cursor.moveToFirst()) {
          final FlatInfectedEntity _tmpFlatInfectedEntity;
          // When all ten columns are NULL the flat part is null rather than an entity filled with
          // defaults.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfScanResultId) && _cursor.isNull(_cursorIndexOfFirstDetectionScanId) && _cursor.isNull(_cursorIndexOfIsIgnored) && _cursor.isNull(_cursorIndexOfIgnoredTime) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPackageName))) {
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
            // is_ignored is stored as an integer; any non-zero value reads as true and 0 as false.
            _tmpIsIgnored = _tmp != 0;
            final LocalDateTime _tmpIgnoredTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIgnoredTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIgnoredTime);
            }
            // ignored_time is stored as text; a NULL column hands null to the converter.
            _tmpIgnoredTime = converters.dateToLocalDateTime(_tmp_1);
            final ScannableItemEntity _tmpFile;
            // The embedded ScannableItemEntity is null only when all five of its columns are NULL;
            // if any is set, each missing text column becomes null.
            if (!(_cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPackageName))) {
              final String _tmpAbsolutePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpAbsolutePath = null;
              } else {
                _tmpAbsolutePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final Uri _tmpUri;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIcon)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfIcon);
              }
              _tmpUri = converters.stringToUri(_tmp_2);
              final String _tmpPackageName;
              if (_cursor.isNull(_cursorIndexOfPackageName)) {
                _tmpPackageName = null;
              } else {
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
              }
              _tmpFile = new ScannableItemEntity(_tmpAbsolutePath,_tmpFileName,_tmpSize,_tmpUri,_tmpPackageName);
            } else {
              _tmpFile = null;
            }
            _tmpFlatInfectedEntity = new FlatInfectedEntity(_tmpId,_tmpScanResultId,_tmpFirstDetectionScanId,_tmpFile,_tmpIsIgnored,_tmpIgnoredTime);
          } else {
            _tmpFlatInfectedEntity = null;
          }
          // Reads back the filled list under the same id key; the empty-list fallback keeps the
          // relation non-null.
          ArrayList<MalwareEntity> _tmpMalwareEntityCollection_1 = _collectionMalwareEntity.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpMalwareEntityCollection_1 == null) {
            _tmpMalwareEntityCollection_1 = new ArrayList<MalwareEntity>();
          }
          _result = new FullInfectedEntity(_tmpFlatInfectedEntity,_tmpMalwareEntityCollection_1);
        } else {
          _result = null;
        }
        // Marked successful only after the result is fully built; an exception skips this, and
        // endTransaction then rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query goes back to Room's pool after the cursor closes, on success or failure alike.
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  // Nothing runs until the Completable is subscribed; the work then happens inside
  // IgnoreInfectedCallable.
  @Override
  public Completable ignoreInfected(final IsInfectedIgnoredUpdate isInfectedIgnoredUpdate) {
    return Completable.fromCallable(new IgnoreInfectedCallable(this, isInfectedIgnoredUpdate));
  }

  // Emits ignored infections, newest ignored_time first, and emits again on changes to either
  // table; the statement binds no parameters.
  @Override
  public final Observable<List<FullInfectedEntity>> ignoredInfectionsStream() {
    final String _sql = "\n" +
        "        SELECT *\n" +
        "        FROM FlatInfectedEntity\n" +
        "        WHERE is_ignored = 1\n" +
        "        ORDER BY ignored_time DESC\n" +
        "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, true, new String[] {
        "MalwareEntity",
        "FlatInfectedEntity"}, new IgnoredDetectionsCallableA(this, _statement));
  }

  // Emits infections whose is_ignored is 0; the SQL has no ORDER BY, so the order is unspecified.
  @Override
  public final Observable<List<FullInfectedEntity>> infectionsStream() {
    final String _sql = "\n" +
        "        SELECT *\n" +
        "        FROM FlatInfectedEntity\n" +
        "        WHERE is_ignored = 0\n" +
        "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, true, new String[] {
        "MalwareEntity",
        "FlatInfectedEntity"}, new IgnoredDetectionsCallableA(this, _statement));
  }

  // Runs the base implementation in one transaction, so its writes roll back together if it
  // throws.
  @Override
  public void createOrUpdate(final FullInfectedEntity obj) {
    database.beginTransaction();
    try {
      super.createOrUpdate(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Same wrapping for a batch: every item commits together, or none does when the base method
  // throws.
  @Override
  public void createOrUpdate(final Collection<FullInfectedEntity> objList) {
    database.beginTransaction();
    try {
      super.createOrUpdate(objList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The base replaceAll runs inside this transaction, so all of its steps become visible together
  // at commit.
  @Override
  public void replaceAll(final Collection<FullInfectedEntity> objList) {
    database.beginTransaction();
    try {
      super.replaceAll(objList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Binds id as the shared delete statement's only parameter and executes it in a transaction. The
  // finally block releases the statement so the next caller can reuse it.
  @Override
  public void deleteInfectedSync(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteInfectedQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteInfectedQuery.release(_stmt);
    }
  }

  // Executes the shared delete-all statement in its own transaction; no arguments are bound.
  @Override
  public final void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllQuery.release(_stmt);
    }
  }

  // Fills the lists in _map with MalwareEntity rows whose infected_id is one of its keys; rows for
  // other ids are skipped.
  private void __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(
      final LongSparseArray<ArrayList<MalwareEntity>> _map) {
    // With no keys there is nothing to query.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters, so larger maps are split into recursive batches of at most
    // MAX_BIND_PARAMETER_CNT keys. With the limit at 999, 2100 keys run as 999, 999 and 102. Each
    // batch map holds the caller's own list objects, so the rows land in _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MalwareEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MalwareEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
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
      // Flushes the last partial batch; when the key count is an exact multiple of the limit there
      // is none.
      if(_tmpIndex > 0) {
        __fetchRelationshipMalwareEntityAscomAnchorfreeAntivirusscandatabaseEntityMalwareEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This column order fixes the indexes 0 to 4 read from the cursor below.
    _stringBuilder.append("SELECT `id`,`infected_id`,`name`,`type`,`description` FROM `MalwareEntity` WHERE `infected_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One parameter per key: with 3 keys the SQL ends IN (?,?,?), and the keys bind at indexes 1
    // to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; callers such as getInfectedByPath provide one.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the result lacks infected_id, the lists stay empty and the method returns; the finally
      // block still closes the cursor.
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MalwareEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          _item_1 = new MalwareEntity(_tmpId,_tmpInfectedId,_tmpName,_tmpType,_tmpDescription);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
