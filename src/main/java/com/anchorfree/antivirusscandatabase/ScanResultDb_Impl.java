/*
 * Implements a Room database over four tables. It builds the SQLite open helper through the
 * configured factory, and it sets up a change tracker for those tables. It can empty all four
 * tables in one transaction. Six data-access objects are created lazily, each on first request,
 * and then reused, with double-checked locking on volatile fields. Static helpers give outside
 * code access to the base class's callback list, its database reference and its tracker setup.
 */
package com.anchorfree.antivirusscandatabase;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.scan2.MalwareDaoBase;
import app.scan2.InfectedDaoBase;
import app.scan2.MalwareDaoImpl;
import app.scan2.InfectedEntityDao;
import app.scan2.ScanResultDaoBase;
import app.scan2.AbstractScanResultDao;
import app.scan2.ScanResultDaoImpl;
import app.scan2.FlatScanResultDaoImpl;
import app.scan2.AutoConnectAppDaoBase;
import app.scan2.FlatInfectedDaoBase;
import app.scan2.AutoConnectAppDaoImpl;
import app.scan2.FlatInfectedDaoImpl;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class ScanResultDb_Impl extends ScanResultDb {
    /**
     * Volatile, so an instance stored under the lock in a getter below is seen fully built by
     * threads that read the field without the lock.
     */
    public volatile FlatScanResultDaoImpl _flatScanResultDao;

    public volatile AutoConnectAppDaoImpl _autoConnectAppDao;

    public volatile FlatInfectedDaoImpl _flatInfectedDao;

    public volatile ScanResultDaoImpl _scanResultDao;

    public volatile InfectedEntityDao _infectedDao;

    public volatile MalwareDaoImpl _malwareDao;

    // Static accessors to the protected callback list and database of the base class.
    public static List firstCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Each of the nine callback accessors returns the same list object, so a change made through
     * one shows through all of them.
     */
    public static List secondCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List thirdCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fourthCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fifthCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List sixthCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List seventhCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ScanResultDb_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Replaces the base class's database reference as given, with no checks.
        impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(ScanResultDb_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    public static List eighthCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List ninthCallbacks(ScanResultDb_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The RoomOpenHelper becomes the callback the SQLite helper calls when the database is
        // created or opened; it receives this instance through the delegate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ScanResultDbOpenDelegate(this, 1), "c8ec79f2fbb70645132dd360f223de8e", "7e4f81c1771c85b8061370bbcbacfbc0");
        final Configuration _sqliteConfig = Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The helper is made by the factory from the Room configuration, using that
        // configuration's context and database name.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty. Only the four tables named
        // here are watched, so a table missing from this list would produce no change
        // notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlatScanResultEntity","FlatInfectedEntity","MalwareEntity","AutoConnectAppEntity");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign-key checks to commit, so the four deletes can run in any order
            // without failing midway.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `FlatScanResultEntity`");
            _db.execSQL("DELETE FROM `FlatInfectedEntity`");
            _db.execSQL("DELETE FROM `MalwareEntity`");
            _db.execSQL("DELETE FROM `AutoConnectAppEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction always runs and rolls back if setTransactionSuccessful was not
            // reached. A full WAL checkpoint follows. VACUUM runs only when no transaction is
            // still open, because SQLite refuses VACUUM inside a transaction, so it is skipped
            // when the caller holds an outer one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six data-access types maps to an empty list, so none of them needs a type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AbstractScanResultDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScanResultDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(FlatInfectedDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(InfectedDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(MalwareDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(AutoConnectAppDaoBase.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, which matches the empty spec set above.
        return Arrays.asList();
    }

    @Override
    public final AbstractScanResultDao scanResultDao() {
        // Fast path reads the volatile field without locking. The slow path checks again under the
        // lock on this object, so two racing threads still create only one instance. The five
        // getters below follow the same pattern; this one returns the FlatScanResultDaoImpl.
        if (_flatScanResultDao != null) {
            return _flatScanResultDao;
        } else {
            synchronized(this) {
                if(_flatScanResultDao == null) {
                    _flatScanResultDao = new FlatScanResultDaoImpl(this);
                }
                return _flatScanResultDao;
            }
        }
    }

    @Override
    public final AutoConnectAppDaoBase scannedAppDao() {
        // Returns the AutoConnectAppDaoImpl instance, created once.
        if (_autoConnectAppDao != null) {
            return _autoConnectAppDao;
        } else {
            synchronized(this) {
                if(_autoConnectAppDao == null) {
                    _autoConnectAppDao = new AutoConnectAppDaoImpl(this);
                }
                return _autoConnectAppDao;
            }
        }
    }

    @Override
    public final FlatInfectedDaoBase infectedDao() {
        // Returns the FlatInfectedDaoImpl, which is a separate object from the InfectedEntityDao
        // returned by fullInfectedDao.
        if (_flatInfectedDao != null) {
            return _flatInfectedDao;
        } else {
            synchronized(this) {
                if(_flatInfectedDao == null) {
                    _flatInfectedDao = new FlatInfectedDaoImpl(this);
                }
                return _flatInfectedDao;
            }
        }
    }

    @Override
    public final ScanResultDaoBase fullScanResultDao() {
        // Returns the ScanResultDaoImpl, which is a separate object from the one scanResultDao
        // returns.
        if (_scanResultDao != null) {
            return _scanResultDao;
        } else {
            synchronized(this) {
                if(_scanResultDao == null) {
                    _scanResultDao = new ScanResultDaoImpl(this);
                }
                return _scanResultDao;
            }
        }
    }

    @Override
    public final InfectedDaoBase fullInfectedDao() {
        if (_infectedDao != null) {
            return _infectedDao;
        } else {
            synchronized(this) {
                if(_infectedDao == null) {
                    _infectedDao = new InfectedEntityDao(this);
                }
                return _infectedDao;
            }
        }
    }

    @Override
    public final MalwareDaoBase malwareDao() {
        if (_malwareDao != null) {
            return _malwareDao;
        } else {
            synchronized(this) {
                if(_malwareDao == null) {
                    _malwareDao = new MalwareDaoImpl(this);
                }
                return _malwareDao;
            }
        }
    }
}
