/*
 * Room's open helper drives these hooks. createAllTables runs on a fresh file and also writes the
 * schema's identity hash, dropAllTables runs before a destructive rebuild, onCreate runs after
 * creation, and onOpen runs on each open. Each hook reads its callback list through its own
 * accessor on ScanResultDb_Impl.
 */
package com.anchorfree.antivirusscandatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Room open-helper delegate of ScanResultDb: creates and drops its four tables (scan results,
 * infected items, their malware, scanned apps) and tells the database's callbacks. The schema is
 * rebuilt destructively when its version changes, so the tables are not validated one by one.
 */
public final class ScanResultDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The generated database whose connection and callback lists the hooks use. It is set once, in
     * the constructor.
     */
    public final ScanResultDb_Impl database;

    public ScanResultDbOpenDelegate(ScanResultDb_Impl database, int version) {
        // RoomOpenHelper compares this version with the one stored in the file to choose between
        // opening, migrating and rebuilding.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlatScanResultEntity` (`id` TEXT NOT NULL, `scanned_file_count` INTEGER NOT NULL, `threats_count` INTEGER NOT NULL, `scan_completion_time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlatInfectedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_result_id` TEXT NOT NULL, `first_detection_scan_id` TEXT NOT NULL, `is_ignored` INTEGER NOT NULL, `ignored_time` TEXT, `file_path` TEXT, `name` TEXT, `size` INTEGER, `icon` TEXT, `package_name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MalwareEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `infected_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AutoConnectAppEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package` TEXT NOT NULL, `title` TEXT NOT NULL, `iconUri` TEXT, `size` INTEGER NOT NULL, `path` TEXT NOT NULL, `scan_result_id` TEXT NOT NULL)");
        // room_master_table keeps the identity hash under the fixed id 42, and Room compares it on
        // open to detect a schema that differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8ec79f2fbb70645132dd360f223de8e')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped. room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables overwrites its hash row.
        db.execSQL("DROP TABLE IF EXISTS `FlatScanResultEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FlatInfectedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MalwareEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AutoConnectAppEntity`");
        // When the accessor returns null, no callback runs.
        List callbacks = ScanResultDb_Impl.firstCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = ScanResultDb_Impl.secondCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before any callback
        // runs, so a callback that queries the database finds it ready.
        ScanResultDb_Impl.setDatabase(database, db);
        ScanResultDb_Impl.initInvalidationTracker(database, db);
        List callbacks = ScanResultDb_Impl.thirdCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }
}
