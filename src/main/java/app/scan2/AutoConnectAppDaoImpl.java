/*
 * Room-backed data access for the AutoConnectAppEntity table. Each write opens its own database
 * transaction and hands its entity or collection to one of four statement adapters built in the
 * constructor, one per SQL form: replace-insert, ignore-insert, update and delete. The
 * ConfigMarker overloads cast to ScannedAppEntity and forward to the typed overloads. Reads go
 * through all(), which wraps AutoConnectAppQueryCallable in an RxRoom Observable. The adapters and
 * the callable reach the shared TypeConverters through their dao field to turn icon Uris into
 * strings and back.
 */
package app.scan2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import app.database.dao.TypeConverters;
import app.entity.BaseEntity;
import app.product.ConfigMarker;
import app.scan3.ScannedAppEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AutoConnectAppDaoImpl extends AutoConnectAppDaoBase {
  // Every write below brackets its adapter call with this database's begin, success and end
  // transaction calls.
  public final RoomDatabase __db;

  public final AutoConnectAppInsertAdapter __insertAdapterOfScannedAppEntity;

  public final AutoConnectAppDeleteAdapter __deleteAdapterOfScannedAppEntity;

  public final AutoConnectAppUpdateAdapter __updateAdapterOfScannedAppEntity;

  // Read at bind time by the insert and update adapters and at query time by the callable, never
  // in this class itself.
  public final TypeConverters helper;

  // The INSERT OR IGNORE adapter, used only by insertIgnore; the unsuffixed insert adapter
  // replaces rows on conflict instead.
  public final AutoConnectAppInsertIgnoreAdapter __insertAdapterOfScannedAppEntity_1;

  public AutoConnectAppDaoImpl(RoomDatabase __db) {
    this.helper = new TypeConverters();
    this.__db = __db;
    this.__insertAdapterOfScannedAppEntity = new AutoConnectAppInsertAdapter(this, __db);
    this.__deleteAdapterOfScannedAppEntity = new AutoConnectAppDeleteAdapter(this, __db);
    this.__updateAdapterOfScannedAppEntity = new AutoConnectAppUpdateAdapter(this, __db);
    this.__insertAdapterOfScannedAppEntity_1 = new AutoConnectAppInsertIgnoreAdapter(this, __db);
  }

  // The generic write methods narrow to this DAO's entity type.
  @Override
  public long insert(final ConfigMarker obj) {
    // A ConfigMarker of any other class throws ClassCastException here, before any transaction is
    // opened.
    return insert((ScannedAppEntity) obj);
  }

  @Override
  public void remove(final ConfigMarker obj) {
    remove((ScannedAppEntity) obj);
  }

  @Override
  public void update(final ConfigMarker obj) {
    update((ScannedAppEntity) obj);
  }

  public void remove(final ScannedAppEntity obj) {
    // Room's guard that this blocking write is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfScannedAppEntity.handle(obj);
      // Reached only if the adapter returned normally; endTransaction then commits, and otherwise
      // it rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void update(final ScannedAppEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScannedAppEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<ScannedAppEntity>> all() {
    final String _sql = "\n        SELECT *\n        FROM AutoConnectAppEntity\n    ";
    // Zero bind arguments. The pooled statement goes to the callable, which releases it only when
    // collected, because the Observable may run the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final String[] _tables = new String[] {"AutoConnectAppEntity"};
    // The false flag marks the query as not wrapped in a transaction; the table list makes RxRoom
    // re-run the callable and emit a fresh list after each committed change to
    // AutoConnectAppEntity.
    return RxRoom.createObservable(__db, false, _tables, new AutoConnectAppQueryCallable(this, _statement));
  }

  @Override
  public void insertIgnore(final Collection entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key already exists is skipped rather than replacing the row, and the rest
      // of the batch still commits.
      __insertAdapterOfScannedAppEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public long insert(final ScannedAppEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds the row id SQLite assigned or replaced; the finally block still ends the transaction
      // before the value leaves the method.
      final long _result = __insertAdapterOfScannedAppEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Collection entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity in the collection throws, setTransactionSuccessful is skipped and none of
      // the batch is committed.
      __insertAdapterOfScannedAppEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final Collection entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; an id with no row deletes nothing and does not throw.
      __deleteAdapterOfScannedAppEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Collection entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity rewrites the row whose id equals its own; an id with no row changes nothing.
      __updateAdapterOfScannedAppEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
