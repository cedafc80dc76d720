/*
 * Room database implementation over four tables: BlacklistEntity, BlacklistToLabelEntity,
 * LabelEntity and WhitelistEntity. createOpenHelper wraps SafeBrowsingDbOpenDelegate in a
 * RoomOpenHelper and hands it to the configured SQLite helper factory, and
 * createInvalidationTracker registers the four tables for change notification. Each of the two DAO
 * getters builds its DAO once per database and caches it. The static helpers expose the protected
 * callback list and connection field to code in other packages.
 */
package com.anchorfree.safebrowsing.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.safebrowsing2.BaseWhitelistDao;
import app.safebrowsing2.BlacklistDao;
import app.safebrowsing2.BlacklistDaoImpl;
import app.safebrowsing2.SafeBrowsingDbOpenDelegate;
import app.safebrowsing2.WhitelistRoomDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SafeBrowsingDb_Impl extends SafeBrowsingDb {
  /**
   * Null until blacklistDao first runs, then the single DAO for this database; volatile so the
   * unlocked read in the getter sees a fully built object.
   */
  public volatile BlacklistDaoImpl _blacklistDao;

  public volatile WhitelistRoomDao _whitelistDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is given schema version 1, and the two strings are the hashes Room compares
    // with those stored in the database file to verify the schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new SafeBrowsingDbOpenDelegate(this, 1), "a738dad3f98b63324219ca0f08e69705", "b8a91a125f19852878413a8a31c7b570");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BlacklistEntity","BlacklistToLabelEntity","LabelEntity","WhitelistEntity");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are deferred until commit, so the tables can be emptied in any order
      // without a constraint failing partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `BlacklistEntity`");
      _db.execSQL("DELETE FROM `BlacklistToLabelEntity`");
      _db.execSQL("DELETE FROM `LabelEntity`");
      _db.execSQL("DELETE FROM `WhitelistEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the WAL is checkpointed even if a delete failed; VACUUM runs only
      // when no outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so both map to empty lists.
    _typeConvertersMap.put(BlacklistDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BaseWhitelistDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, and getAutoMigrations likewise returns an empty list.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final BlacklistDao blacklistDao() {
    // Double-checked locking: the fast path reads without a lock, and the second check inside the
    // lock ensures two threads racing on the first call create only one BlacklistDaoImpl.
    if (_blacklistDao != null) {
      return _blacklistDao;
    } else {
      synchronized(this) {
        if(_blacklistDao == null) {
          _blacklistDao = new BlacklistDaoImpl(this);
        }
        return _blacklistDao;
      }
    }
  }

  @Override
  public final BaseWhitelistDao whitelistDao() {
    // Same pattern as blacklistDao, creating one WhitelistRoomDao per database.
    if (_whitelistDao != null) {
      return _whitelistDao;
    } else {
      synchronized(this) {
        if(_whitelistDao == null) {
          _whitelistDao = new WhitelistRoomDao(this);
        }
        return _whitelistDao;
      }
    }
  }

  /** Widened so that the open delegate, in another package, can start the tracker on open. */
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  /** The registered callbacks, read by the open delegate in another package. */
  public static List<? extends Callback> getCallbacks(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Returns the same mCallbacks list as getCallbacks, as do getCallbacks3 through getCallbacks9.
   */
  public static List<? extends Callback> getCallbacks2(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks3(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks4(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks5(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks6(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks7(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks8(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbacks9(SafeBrowsingDb_Impl db) {
    return db.mCallbacks;
  }

  /** Stores the opened connection, as Room's generated delegate does on open. */
  public static void setDatabase(SafeBrowsingDb_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }
}
