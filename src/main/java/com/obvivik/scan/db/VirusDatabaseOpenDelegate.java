/*
 * Room's open helper calls these hooks: createAllTables on a new file, dropAllTables before a
 * destructive rebuild, onCreate after creation, and onOpen on each open. onValidateSchema compares
 * the tables read from the file with the layout built here. All three lifecycle hooks notify the
 * single callback list from VirusDatabase_Impl.getCallbacks.
 */
package com.obvivik.scan.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate of VirusDatabase: creates, drops and validates virusTable and
 * virusdatabase_version, and tells the database's callbacks.
 */
public final class VirusDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final VirusDatabase_Impl database;

    public VirusDatabaseOpenDelegate(VirusDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // In both tables, id is a TEXT primary key and every other column is nullable TEXT. This
        // matches the Column entries in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `virusTable` (`id` TEXT NOT NULL, `name` TEXT, `signature` TEXT, `type` TEXT, `star` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `virusdatabase_version` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the identity hash that Room compares on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2867c04c43609943689b829a99ba964f')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `virusTable`");
        db.execSQL("DROP TABLE IF EXISTS `virusdatabase_version`");
        // A null list means that no callback runs. The same check guards onCreate and onOpen.
        List callbacks = VirusDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = VirusDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before the callbacks, so
        // a callback that queries finds the database ready.
        VirusDatabase_Impl.setDatabase(database, db);
        VirusDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = VirusDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes the name, type affinity, not-null flag, primary-key position (1 for
        // id, 0 for the others), default value (none) and a created-from flag. TableInfo.equals
        // compares these with what TableInfo.read finds.
        HashMap<String, TableInfo.Column> virusColumns = new HashMap<>(5);
        virusColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        virusColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        virusColumns.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        virusColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        virusColumns.put("star", new TableInfo.Column("star", "TEXT", false, 0, null, 1));
        // No foreign keys and no indices are expected on virusTable.
        TableInfo virusInfo = new TableInfo("virusTable", virusColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo virusExisting = TableInfo.read(db, "virusTable");
        // The first mismatch returns at once with both layouts in the message, so
        // virusdatabase_version is not checked when virusTable already differs.
        if (!virusInfo.equals(virusExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "virusTable.\n Expected:\n" + virusInfo + "\n Found:\n" + virusExisting);
        }
        // The version table is checked the same way: a text key and one nullable value column.
        HashMap<String, TableInfo.Column> versionColumns = new HashMap<>(2);
        versionColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        versionColumns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        TableInfo versionInfo = new TableInfo("virusdatabase_version", versionColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo versionExisting = TableInfo.read(db, "virusdatabase_version");
        if (!versionInfo.equals(versionExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "virusdatabase_version.\n Expected:\n" + versionInfo + "\n Found:\n" + versionExisting);
        }
        // Both tables matched, so the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
