/*
 * Room implementation of AppLocalDatabase over four tables: hashtable, unique_threat, quarantine
 * and scanHistory. createOpenHelper wraps AppLocalDatabaseOpenDelegate in a RoomOpenHelper and
 * passes it to the configured SQLite helper factory, and the invalidation tracker watches the four
 * tables. Each DAO getter creates its Impl once and caches it in a volatile field. Static helpers
 * give code outside the class access to the protected callback list, connection field and tracker
 * setup.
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

import app.scan.storage.HashDao;
import app.scan.storage.HashDaoImpl;
import app.scan.storage.QuarantineDao;
import app.scan.storage.QuarantineDaoImpl;
import app.scan.storage.ScanHistoryDao;
import app.scan.storage.ScanHistoryDaoImpl;
import app.scan.storage.UniqueThreatDao;
import app.scan.storage.UniqueThreatDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppLocalDatabase_Impl extends AppLocalDatabase {
  /**
   * Each of these four fields stays null until its getter first runs, then holds the one DAO for
   * this database.
   */
  public volatile HashDaoImpl _hashtableDao;

  public volatile ScanHistoryDaoImpl _scanHistoryDao;

  public volatile UniqueThreatDaoImpl _uniqueThreatDao;

  public volatile QuarantineDaoImpl _quarantineDao;

  // Static access to the protected members of RoomDatabase for the open-helper delegate.
  public static java.util.List getCallbacks(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppLocalDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  /**
   * Calls the protected internalInitInvalidationTracker, so that code outside the class hierarchy
   * can start table tracking on an opened connection.
   */
  public static void initInvalidationTracker(AppLocalDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  /**
   * Returns the same list as getCallbacks, as do getCallbacks3 through getCallbacks9.
   */
  public static java.util.List getCallbacks2(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks3(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks4(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks5(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks6(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks7(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks8(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static java.util.List getCallbacks9(AppLocalDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is given schema version 1, and the two strings are the hashes Room checks
    // against those stored in the database file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new AppLocalDatabaseOpenDelegate(this, 1), "7c62ac913f5e910ee1f0106659d921f0", "bf8bd7189ef3098e7f0e7caaca1f5004");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hashtable","unique_threat","quarantine","scanHistory");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless this database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All four deletes run in one transaction, so a failure partway through rolls back and every
      // table keeps its rows.
      _db.execSQL("DELETE FROM `hashtable`");
      _db.execSQL("DELETE FROM `unique_threat`");
      _db.execSQL("DELETE FROM `quarantine`");
      _db.execSQL("DELETE FROM `scanHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally: the WAL is checkpointed, and VACUUM runs only when no outer
      // transaction is open, since SQLite rejects VACUUM inside a transaction.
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
    // None of the four DAOs needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(HashDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UniqueThreatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(QuarantineDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty list as well.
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
  public final HashDao getHashtableDao() {
    // Double-checked locking: the unlocked read serves later calls, and the recheck inside the
    // lock stops two first callers from each creating a HashDaoImpl.
    if (_hashtableDao != null) {
      return _hashtableDao;
    } else {
      synchronized(this) {
        if(_hashtableDao == null) {
          _hashtableDao = new HashDaoImpl(this);
        }
        return _hashtableDao;
      }
    }
  }

  @Override
  public final UniqueThreatDao getUniqueThreatDao() {
    // Same pattern, creating one UniqueThreatDaoImpl per database.
    if (_uniqueThreatDao != null) {
      return _uniqueThreatDao;
    } else {
      synchronized(this) {
        if(_uniqueThreatDao == null) {
          _uniqueThreatDao = new UniqueThreatDaoImpl(this);
        }
        return _uniqueThreatDao;
      }
    }
  }

  @Override
  public final QuarantineDao getQuarantineDao() {
    // Same pattern, creating one QuarantineDaoImpl per database.
    if (_quarantineDao != null) {
      return _quarantineDao;
    } else {
      synchronized(this) {
        if(_quarantineDao == null) {
          _quarantineDao = new QuarantineDaoImpl(this);
        }
        return _quarantineDao;
      }
    }
  }

  @Override
  public final ScanHistoryDao getScanHistoryDao() {
    // Same pattern, creating one ScanHistoryDaoImpl per database.
    if (_scanHistoryDao != null) {
      return _scanHistoryDao;
    } else {
      synchronized(this) {
        if(_scanHistoryDao == null) {
          _scanHistoryDao = new ScanHistoryDaoImpl(this);
        }
        return _scanHistoryDao;
      }
    }
  }
}
