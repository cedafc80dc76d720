/*
 * Tells Room how to build, drop, open and check the local scan database of four tables: hashtable,
 * unique_threat, quarantine and scanHistory. createAllTables and onValidateSchema describe the
 * same schema twice, once as SQL and once as expected TableInfo objects, so a column, type, key or
 * index changed in one must be changed in the other or validation reports a mismatch.
 * dropAllTables, onCreate and onOpen do their own work first and then relay the event to the
 * RoomDatabase.Callback list held by the database object. onPreMigrate clears FTS sync triggers
 * before migrations run.
 */
package com.obvivik.scan.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The version given to super is the schema version this delegate describes, and Room compares it
 * with the stored version to choose create, migrate or open.
 */
public final class AppLocalDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
	/**
	 * Owning database; its callback list and its handle and invalidation-tracker setup are reached
	 * through the static accessors on AppLocalDatabase_Impl.
	 */
	public final AppLocalDatabase_Impl database;

	public AppLocalDatabaseOpenDelegate(AppLocalDatabase_Impl database, int version) {
		super(version);
		this.database = database;
	}

	@Override
	public void createAllTables(SupportSQLiteDatabase db) {
		// Hash is the primary key, so each hash can occupy one row only; path may be null.
		db.execSQL("CREATE TABLE IF NOT EXISTS `hashtable` (`Hash` TEXT NOT NULL, `path` TEXT, PRIMARY KEY(`Hash`))");
		// _Id is assigned by SQLite AUTOINCREMENT, which never reuses a deleted row's id; the flag
		// columns ignoreThreat and isApplication are stored as TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS `unique_threat` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virusName` TEXT, `fileName` TEXT, `date` TEXT, `path` TEXT, `ignoreThreat` TEXT, `isApplication` TEXT, `appName` TEXT)");
		// Unique on the pair: the same virus at two paths, or two viruses at one path, are
		// allowed, but a second row with both values equal violates the index.
		db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_unique_threat_virusName_path` ON `unique_threat` (`virusName`, `path`)");
		db.execSQL("CREATE TABLE IF NOT EXISTS `quarantine` (`q_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` TEXT, `virusName` TEXT, `filePath` TEXT, `backupFile` TEXT)");
		// Same rule for quarantine: one row per (virusName, filePath) pair.
		db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quarantine_virusName_filePath` ON `quarantine` (`virusName`, `filePath`)");
		// scanHistory has no unique index, so the same virus and path can be logged any number of
		// times.
		db.execSQL("CREATE TABLE IF NOT EXISTS `scanHistory` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `virusName` TEXT, `fileName` TEXT, `date` TEXT, `path` TEXT)");
		// Room's bookkeeping table; it is created here but dropAllTables leaves it in place.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// Stores the schema identity hash that Room checks on later opens; it has to change
		// together with any schema change in this class.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c62ac913f5e910ee1f0106659d921f0')");
	}

	@Override
	public void dropAllTables(SupportSQLiteDatabase db) {
		// Only the four entity tables are dropped, and the callbacks are told after all of them
		// are gone.
		db.execSQL("DROP TABLE IF EXISTS `hashtable`");
		db.execSQL("DROP TABLE IF EXISTS `unique_threat`");
		db.execSQL("DROP TABLE IF EXISTS `quarantine`");
		db.execSQL("DROP TABLE IF EXISTS `scanHistory`");

		// With no callback list the drop happens silently; otherwise every callback gets
		// onDestructiveMigration in list order.
		if (AppLocalDatabase_Impl.getCallbacks(this.database) != null) {
			int size = AppLocalDatabase_Impl.getCallbacks2(this.database).size();

			for (int i = 0; i < size; ++i) {
				((RoomDatabase.Callback) AppLocalDatabase_Impl.getCallbacks4(this.database).get(i)).onDestructiveMigration(db);
			}
		}
	}

	@Override
	public void onCreate(SupportSQLiteDatabase db) {
		// Runs after createAllTables on a fresh database; each registered callback's onCreate is
		// called in list order, and nothing happens when the list is null.
		if (AppLocalDatabase_Impl.getCallbacks5(this.database) != null) {
			int size = AppLocalDatabase_Impl.getCallbacks6(this.database).size();

			for (int i = 0; i < size; ++i) {
				((RoomDatabase.Callback) AppLocalDatabase_Impl.getCallbacks7(this.database).get(i)).onCreate(db);
			}
		}
	}

	@Override
	public void onOpen(SupportSQLiteDatabase db) {
		// The handle is stored and the invalidation tracker set up before any callback's onOpen
		// runs, so callbacks are handed a database that is already wired up.
		AppLocalDatabase_Impl.setDatabase(this.database, db);
		AppLocalDatabase_Impl.initInvalidationTracker(this.database, db);
		if (AppLocalDatabase_Impl.getCallbacks8(this.database) != null) {
			int size = AppLocalDatabase_Impl.getCallbacks9(this.database).size();

			for (int i = 0; i < size; ++i) {
				((RoomDatabase.Callback) AppLocalDatabase_Impl.getCallbacks3(this.database).get(i)).onOpen(db);
			}
		}
	}

	@Override
	public void onPostMigrate(SupportSQLiteDatabase db) {
	}

	@Override
	public void onPreMigrate(SupportSQLiteDatabase db) {
		// Drops Room's FTS content-sync triggers before any migration step alters tables.
		DBUtil.dropFtsSyncTriggers(db);
	}

	/**
	 * Compares the live schema with the expected one table by table and stops at the first
	 * mismatch, returning false with an Expected/Found message naming that table; only when all
	 * four tables match does it return true with no message.
	 */
	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
		HashMap<String, TableInfo.Column> hashtableColumns = new HashMap<>(2);
		// Column arguments are name, declared type, NOT NULL flag, primary-key position (1 for the
		// key column, 0 otherwise), default value and origin; Hash is the only NOT NULL column and
		// the sole key.
		hashtableColumns.put("Hash", new TableInfo.Column("Hash", "TEXT", true, 1, null, 1));
		hashtableColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> hashtableForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> hashtableIndices = new HashSet<>(0);
		TableInfo hashtableInfo = new TableInfo("hashtable", hashtableColumns, hashtableForeignKeys, hashtableIndices);
		// Reads the actual columns, foreign keys and indices from the open database;
		// TableInfo.equals then checks them against the expected set.
		TableInfo hashtableExisting = TableInfo.read(db, "hashtable");
		if (!hashtableInfo.equals(hashtableExisting)) {
			return new RoomOpenHelper.ValidationResult(false, "hashtable(com.obvivik.scan.db.HashTable).\n Expected:\n" + hashtableInfo + "\n Found:\n" + hashtableExisting);
		}

		HashMap<String, TableInfo.Column> threatColumns = new HashMap<>(8);
		threatColumns.put("_Id", new TableInfo.Column("_Id", "INTEGER", true, 1, null, 1));
		threatColumns.put("virusName", new TableInfo.Column("virusName", "TEXT", false, 0, null, 1));
		threatColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
		threatColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
		threatColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
		threatColumns.put("ignoreThreat", new TableInfo.Column("ignoreThreat", "TEXT", false, 0, null, 1));
		threatColumns.put("isApplication", new TableInfo.Column("isApplication", "TEXT", false, 0, null, 1));
		threatColumns.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> threatForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> threatIndices = new HashSet<>(1);
		// Index arguments are name, unique flag, column list and sort order per column; they
		// mirror the CREATE UNIQUE INDEX statement in createAllTables.
		threatIndices.add(new TableInfo.Index("index_unique_threat_virusName_path", true, Arrays.asList(new String[]{"virusName", "path"}), Arrays.asList(new String[]{"ASC", "ASC"})));
		TableInfo threatInfo = new TableInfo("unique_threat", threatColumns, threatForeignKeys, threatIndices);
		TableInfo threatExisting = TableInfo.read(db, "unique_threat");
		if (!threatInfo.equals(threatExisting)) {
			return new RoomOpenHelper.ValidationResult(false, "unique_threat(com.obvivik.scan.db.UniqueThreat).\n Expected:\n" + threatInfo + "\n Found:\n" + threatExisting);
		}

		HashMap<String, TableInfo.Column> quarantineColumns = new HashMap<>(5);
		quarantineColumns.put("q_Id", new TableInfo.Column("q_Id", "INTEGER", true, 1, null, 1));
		quarantineColumns.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
		quarantineColumns.put("virusName", new TableInfo.Column("virusName", "TEXT", false, 0, null, 1));
		quarantineColumns.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
		quarantineColumns.put("backupFile", new TableInfo.Column("backupFile", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> quarantineForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> quarantineIndices = new HashSet<>(1);
		// Same form as the unique_threat index, over virusName and filePath.
		quarantineIndices.add(new TableInfo.Index("index_quarantine_virusName_filePath", true, Arrays.asList(new String[]{"virusName", "filePath"}), Arrays.asList(new String[]{"ASC", "ASC"})));
		TableInfo quarantineInfo = new TableInfo("quarantine", quarantineColumns, quarantineForeignKeys, quarantineIndices);
		TableInfo quarantineExisting = TableInfo.read(db, "quarantine");
		if (!quarantineInfo.equals(quarantineExisting)) {
			return new RoomOpenHelper.ValidationResult(false, "quarantine(com.obvivik.scan.db.Quarantine).\n Expected:\n" + quarantineInfo + "\n Found:\n" + quarantineExisting);
		}

		HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(5);
		historyColumns.put("_Id", new TableInfo.Column("_Id", "INTEGER", true, 1, null, 1));
		historyColumns.put("virusName", new TableInfo.Column("virusName", "TEXT", false, 0, null, 1));
		historyColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
		historyColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
		historyColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
		HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
		HashSet<TableInfo.Index> historyIndices = new HashSet<>(0);
		// scanHistory is checked last and carries no indices, matching its CREATE TABLE.
		TableInfo historyInfo = new TableInfo("scanHistory", historyColumns, historyForeignKeys, historyIndices);
		TableInfo historyExisting = TableInfo.read(db, "scanHistory");
		if (!historyInfo.equals(historyExisting)) {
			return new RoomOpenHelper.ValidationResult(false, "scanHistory(com.obvivik.scan.db.ScanHistory).\n Expected:\n" + historyInfo + "\n Found:\n" + historyExisting);
		}
		// Reached only when all four tables matched.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
