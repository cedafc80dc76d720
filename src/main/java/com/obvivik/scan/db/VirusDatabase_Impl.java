/*
 * Room implementation of VirusDatabase over two tables, virusTable and virusdatabase_version. It
 * opens through VirusDatabaseOpenDelegate wrapped in a RoomOpenHelper, tracks both tables for
 * invalidation and hands out two lazily created, cached DAOs. The static methods expose the
 * protected callback list, connection field and tracker initialization to code outside the class.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.scan.storage.DatabaseVersionDao;
import app.scan.storage.DatabaseVersionDaoImpl;
import app.scan.storage.VirusTableDao;
import app.scan.storage.SignatureDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class VirusDatabase_Impl extends VirusDatabase {
  /**
   * Holds the SignatureDaoImpl that getVirusTableDao returns as a VirusTableDao; null until the
   * first call.
   */
  public volatile SignatureDaoImpl _virusDao;

  public volatile DatabaseVersionDaoImpl _versionDao;

  // Static access to the protected members of RoomDatabase for the open-helper delegate.
  public static java.util.List getCallbacks(VirusDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(VirusDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  /**
   * Starts table tracking on an opened connection by calling the protected
   * internalInitInvalidationTracker.
   */
  public static void initInvalidationTracker(VirusDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is given schema version 1, and the two strings are the hashes Room verifies
    // against those stored in the database file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new VirusDatabaseOpenDelegate(this, 1), "2867c04c43609943689b829a99ba964f", "dea4830c7817c5dafe77b46caca9ad5c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "virusTable","virusdatabase_version");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `virusTable`");
      _db.execSQL("DELETE FROM `virusdatabase_version`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally: the WAL is checkpointed, then VACUUM runs only outside any
      // still-open outer transaction, since SQLite rejects VACUUM inside one.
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
    _typeConvertersMap.put(VirusTableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DatabaseVersionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final VirusTableDao getVirusTableDao() {
    // Double-checked locking: the recheck inside the lock ensures racing first callers share one
    // SignatureDaoImpl.
    if (_virusDao != null) {
      return _virusDao;
    } else {
      synchronized(this) {
        if(_virusDao == null) {
          _virusDao = new SignatureDaoImpl(this);
        }
        return _virusDao;
      }
    }
  }

  @Override
  public final DatabaseVersionDao getDatabaseVersionDao() {
    // Same pattern, creating one DatabaseVersionDaoImpl per database.
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new DatabaseVersionDaoImpl(this);
        }
        return _versionDao;
      }
    }
  }
}
