/*
 * Room-backed writes for the FlatInfectedEntity table. Each method opens a transaction, passes its
 * entity or collection to one of four adapters built in the constructor, and marks success only if
 * the adapter returned. It then ends the transaction in finally, so a failure rolls back the whole
 * call. The ConfigMarker overloads cast to FlatInfectedEntity and forward to the typed ones. The
 * adapters read the shared TypeConverters through their dao field for the date-time and Uri
 * columns.
 */
package app.scan2;

import androidx.room.RoomDatabase;

import app.database.dao.TypeConverters;
import app.entity.BaseEntity;
import app.product.ConfigMarker;
import app.scan3.FlatInfectedEntity;

import java.util.Collection;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FlatInfectedDaoImpl extends FlatInfectedDaoBase {
  public final RoomDatabase __db;

  public final FlatInfectedInsertAdapter __insertAdapterOfFlatInfectedEntity;

  public final FlatInfectedDeleteAdapter __deleteAdapterOfFlatInfectedEntity;

  public final FlatInfectedUpdateAdapter __updateAdapterOfFlatInfectedEntity;

  // Read by the insert and update adapters at bind time to turn ignored times and icon Uris into
  // strings.
  public final TypeConverters helper;

  // The INSERT OR IGNORE adapter, reached only through insertIgnore.
  public final FlatInfectedInsertIgnoreAdapter __insertAdapterOfFlatInfectedEntity_1;

  public FlatInfectedDaoImpl(RoomDatabase __db) {
    this.helper = new TypeConverters();
    this.__db = __db;
    this.__insertAdapterOfFlatInfectedEntity = new FlatInfectedInsertAdapter(this, __db);
    this.__deleteAdapterOfFlatInfectedEntity = new FlatInfectedDeleteAdapter(this, __db);
    this.__updateAdapterOfFlatInfectedEntity = new FlatInfectedUpdateAdapter(this, __db);
    this.__insertAdapterOfFlatInfectedEntity_1 = new FlatInfectedInsertIgnoreAdapter(this, __db);
  }

  // The generic write methods narrow to this DAO's entity type.
  @Override
  public long insert(final ConfigMarker obj) {
    // A ConfigMarker of any other class throws ClassCastException here, before a transaction
    // starts.
    return insert((FlatInfectedEntity) obj);
  }

  @Override
  public void remove(final ConfigMarker obj) {
    remove((FlatInfectedEntity) obj);
  }

  @Override
  public void update(final ConfigMarker obj) {
    update((FlatInfectedEntity) obj);
  }

  public void remove(final FlatInfectedEntity obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on id only; an id with no row deletes nothing and does not throw.
      __deleteAdapterOfFlatInfectedEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void update(final FlatInfectedEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row with the entity's id, including the flattened item
      // columns.
      __updateAdapterOfFlatInfectedEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIgnore(final Collection entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose key is already taken are skipped, while the rest of the batch still commits.
      __insertAdapterOfFlatInfectedEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public long insert(final FlatInfectedEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds SQLite's row id for the inserted or replacing row; the finally block ends the
      // transaction before the value is returned.
      final long _result = __insertAdapterOfFlatInfectedEntity.insertAndReturnId(obj);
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
      // Replaces rows on conflict; if one entity throws, the entities written before it are rolled
      // back too.
      __insertAdapterOfFlatInfectedEntity.insert(entities);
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
      __deleteAdapterOfFlatInfectedEntity.handleMultiple(entities);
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
      // Entities whose id matches no row are passed over without error.
      __updateAdapterOfFlatInfectedEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
