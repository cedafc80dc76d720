/*
 * Room data access for flat scan result rows: single and batch insert, ignore-insert, delete and
 * update each run inside their own database transaction and hand the SQL work to one of four
 * adapter objects built in the constructor, while all() returns an RxJava stream of every row. The
 * ConfigMarker overrides cast to FlatScanResultEntity and forward to the typed overloads, so the
 * same transaction handling applies whichever signature is called. The updater and the list query
 * read the date converter through their reference to this DAO.
 */
package app.scan2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.dao.TypeConverters;
import app.product.ConfigMarker;
import app.scan3.FlatScanResultEntity;

import androidx.room.rxjava3.RxRoom;

import java.util.Collection;

public final class FlatScanResultDaoImpl extends AbstractScanResultDao {
  public final RoomDatabase database;

  public final ScanResultInsertAdapter insertionAdapter;

  /**
   * Date converter shared with FlatScanResultUpdater and FlatScanResultListQuery, which reach it
   * through this DAO.
   */
  public final TypeConverters converters = new TypeConverters();

  public final ScanResultInsertIgnoreAdapter insertIgnoreAdapter;

  public final FlatScanResultDeleter deleteAdapter;

  public final FlatScanResultUpdater updateAdapter;

  public FlatScanResultDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ScanResultInsertAdapter(this, database);
    this.insertIgnoreAdapter = new ScanResultInsertIgnoreAdapter(this, database);
    this.deleteAdapter = new FlatScanResultDeleter(this, database);
    this.updateAdapter = new FlatScanResultUpdater(this, database);
  }

  @Override
  public long insert(ConfigMarker entity) {
    // A ConfigMarker that is not a FlatScanResultEntity fails here with ClassCastException before
    // any transaction is opened.
    return this.insert((app.scan3.FlatScanResultEntity)entity);
  }

  @Override
  public void insertIgnore(Collection ignored) {
    // Every write follows the same pattern: assert the caller is not inside a suspending
    // transaction, begin, run the adapter, mark success, and end in finally, so an exception skips
    // setTransactionSuccessful and the work rolls back.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertIgnoreAdapter.insert(ignored);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void remove(ConfigMarker entity) {
    this.remove((app.scan3.FlatScanResultEntity)entity);
  }

  @Override
  public void update(ConfigMarker entity) {
    this.update((app.scan3.FlatScanResultEntity)entity);
  }

  public long insert(FlatScanResultEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The row id from the adapter is captured before success is marked; endTransaction still
      // runs in finally after the return value is computed.
      long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insert(Collection ignored) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(ignored);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void remove(FlatScanResultEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void remove(Collection ignored) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handleMultiple(ignored);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void update(FlatScanResultEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(Collection ignored) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(ignored);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final io.reactivex.rxjava3.core.Observable all() {
    final String _sql = "\n        SELECT *"
            + "\n        FROM FlatScanResultEntity"
            + "\n    ";
    final int _argCount = 0;
    // No arguments, so the statement has zero bind slots; FlatScanResultListQuery takes ownership
    // of it and releases it in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Room reruns the query and emits a fresh list whenever the FlatScanResultEntity table is
    // invalidated; false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(database, false, new String[]{"FlatScanResultEntity"}, new FlatScanResultListQuery(this, _statement));
  }
}
