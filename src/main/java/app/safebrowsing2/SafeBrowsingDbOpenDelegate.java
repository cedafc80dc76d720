/*
 * Drives Room's lifecycle for the safe browsing database: it creates and drops the four tables,
 * runs registered callbacks and checks the schema on disk. Room's open helper calls
 * createAllTables and onCreate for a new database, and dropAllTables during a destructive
 * migration. It calls onPreMigrate and onPostMigrate around migrations, and onValidateSchema to
 * compare each table with its expected layout. onOpen runs once the database is ready. The
 * delegate reaches the owning SafeBrowsingDb_Impl's callback list and database field through that
 * class's static accessors.
 */
package app.safebrowsing2;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SafeBrowsingDbOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * The owning database. Its registered callbacks are read, and its opened handle is stored,
   * through static accessors on SafeBrowsingDb_Impl.
   */
  public final SafeBrowsingDb_Impl database;

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // url is both NOT NULL and the primary key, so each url appears at most once in the table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `BlacklistEntity` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))");
    // Link rows are keyed by (url, label_id) and cascade on delete from BlacklistEntity, so
    // removing a blacklist row removes its links. label_id has no foreign key, so a link may name
    // a label id that LabelEntity does not hold.
    db.execSQL("CREATE TABLE IF NOT EXISTS `BlacklistToLabelEntity` (`url` TEXT NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`url`, `label_id`), FOREIGN KEY(`url`) REFERENCES `BlacklistEntity`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // onValidateSchema expects this unique index by this exact name and column list, so changing
    // it here alone makes validation fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BlacklistToLabelEntity_url_label_id` ON `BlacklistToLabelEntity` (`url`, `label_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `LabelEntity` (`label_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `importance` INTEGER NOT NULL, PRIMARY KEY(`label_id`))");
    // creation_time is TEXT because WhitelistInsertAdapter stores the converter's string form of
    // the creation time.
    db.execSQL("CREATE TABLE IF NOT EXISTS `WhitelistEntity` (`url` TEXT NOT NULL, `creation_time` TEXT NOT NULL, PRIMARY KEY(`url`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // OR REPLACE writes the schema identity hash into Room's master table, so running creation
    // again overwrites the row rather than adding one. Room compares this stored hash with the
    // hash it expects when the database is opened later.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a738dad3f98b63324219ca0f08e69705')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // IF EXISTS lets a partly created schema still be cleared. All four tables are dropped before
    // any destructive-migration callback runs.
    db.execSQL("DROP TABLE IF EXISTS `BlacklistEntity`");
    db.execSQL("DROP TABLE IF EXISTS `BlacklistToLabelEntity`");
    db.execSQL("DROP TABLE IF EXISTS `LabelEntity`");
    db.execSQL("DROP TABLE IF EXISTS `WhitelistEntity`");
    // Callbacks are notified in list order, each with the same database handle.
    if (SafeBrowsingDb_Impl.getCallbacks(database) != null) {
      int _size = SafeBrowsingDb_Impl.getCallbacks2(database).size();
      for (int _i = 0; _i < _size; _i++) {
        SafeBrowsingDb_Impl.getCallbacks4(database).get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // Room calls this after createAllTables, so each registered onCreate callback sees the tables
    // already built.
    if (SafeBrowsingDb_Impl.getCallbacks5(database) != null) {
      int _size = SafeBrowsingDb_Impl.getCallbacks6(database).size();
      for (int _i = 0; _i < _size; _i++) {
        SafeBrowsingDb_Impl.getCallbacks7(database).get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // Stores the opened handle on the owning database before foreign keys, tracking and callbacks
    // are set up.
    SafeBrowsingDb_Impl.setDatabase(database, db);
    // SQLite turns off foreign key enforcement by default for each connection, so it is switched
    // on at every open. The cascade from BlacklistEntity to its link rows, and the url check on
    // link inserts, depend on it.
    db.execSQL("PRAGMA foreign_keys = ON");
    // Room's invalidation tracker is set up on this handle so that observers of these tables can
    // be told about writes.
    database.internalInitInvalidationTracker(db);
    if (SafeBrowsingDb_Impl.getCallbacks8(database) != null) {
      int _size = SafeBrowsingDb_Impl.getCallbacks9(database).size();
      for (int _i = 0; _i < _size; _i++) {
        SafeBrowsingDb_Impl.getCallbacks3(database).get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    // Drops any full-text search sync triggers Room has created, before the migration steps run.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Each table's expected columns, foreign keys and indices are built here and compared with
    // what TableInfo.read finds on disk. A Column's fourth argument is its position in the primary
    // key, with 0 meaning none. For example, in the link table url is 1 and label_id is 2.
    final HashMap<String, TableInfo.Column> _columnsBlacklistEntity = new HashMap<String, TableInfo.Column>(1);
    _columnsBlacklistEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBlacklistEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBlacklistEntity = new TableInfo("BlacklistEntity", _columnsBlacklistEntity, _foreignKeysBlacklistEntity, _indicesBlacklistEntity);
    final TableInfo _existingBlacklistEntity = TableInfo.read(db, "BlacklistEntity");
    // Returns at the first table that differs, with a message holding both layouts; the tables
    // after it are not checked.
    if (! _infoBlacklistEntity.equals(_existingBlacklistEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "BlacklistEntity(com.anchorfree.safebrowsing.database.BlacklistEntity).\n"
              + " Expected:\n" + _infoBlacklistEntity + "\n"
              + " Found:\n" + _existingBlacklistEntity);
    }
    final HashMap<String, TableInfo.Column> _columnsBlacklistToLabelEntity = new HashMap<String, TableInfo.Column>(2);
    _columnsBlacklistToLabelEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBlacklistToLabelEntity.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistToLabelEntity = new HashSet<TableInfo.ForeignKey>(1);
    // Expects ON DELETE CASCADE and ON UPDATE NO ACTION from url to BlacklistEntity.url, matching
    // the CREATE statement.
    _foreignKeysBlacklistToLabelEntity.add(new TableInfo.ForeignKey("BlacklistEntity", "CASCADE", "NO ACTION", Arrays.asList("url"), Arrays.asList("url")));
    final HashSet<TableInfo.Index> _indicesBlacklistToLabelEntity = new HashSet<TableInfo.Index>(1);
    // Expects the unique index with both columns in ascending order.
    _indicesBlacklistToLabelEntity.add(new TableInfo.Index("index_BlacklistToLabelEntity_url_label_id", true, Arrays.asList("url", "label_id"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoBlacklistToLabelEntity = new TableInfo("BlacklistToLabelEntity", _columnsBlacklistToLabelEntity, _foreignKeysBlacklistToLabelEntity, _indicesBlacklistToLabelEntity);
    final TableInfo _existingBlacklistToLabelEntity = TableInfo.read(db, "BlacklistToLabelEntity");
    if (! _infoBlacklistToLabelEntity.equals(_existingBlacklistToLabelEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "BlacklistToLabelEntity(com.anchorfree.safebrowsing.database.BlacklistToLabelEntity).\n"
              + " Expected:\n" + _infoBlacklistToLabelEntity + "\n"
              + " Found:\n" + _existingBlacklistToLabelEntity);
    }
    final HashMap<String, TableInfo.Column> _columnsLabelEntity = new HashMap<String, TableInfo.Column>(3);
    _columnsLabelEntity.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLabelEntity.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLabelEntity.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLabelEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesLabelEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoLabelEntity = new TableInfo("LabelEntity", _columnsLabelEntity, _foreignKeysLabelEntity, _indicesLabelEntity);
    final TableInfo _existingLabelEntity = TableInfo.read(db, "LabelEntity");
    if (! _infoLabelEntity.equals(_existingLabelEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "LabelEntity(com.anchorfree.safebrowsing.database.LabelEntity).\n"
              + " Expected:\n" + _infoLabelEntity + "\n"
              + " Found:\n" + _existingLabelEntity);
    }
    final HashMap<String, TableInfo.Column> _columnsWhitelistEntity = new HashMap<String, TableInfo.Column>(2);
    _columnsWhitelistEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWhitelistEntity.put("creation_time", new TableInfo.Column("creation_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWhitelistEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWhitelistEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWhitelistEntity = new TableInfo("WhitelistEntity", _columnsWhitelistEntity, _foreignKeysWhitelistEntity, _indicesWhitelistEntity);
    final TableInfo _existingWhitelistEntity = TableInfo.read(db, "WhitelistEntity");
    if (! _infoWhitelistEntity.equals(_existingWhitelistEntity)) {
      return new RoomOpenHelper.ValidationResult(false, "WhitelistEntity(com.anchorfree.safebrowsing.database.WhitelistEntity).\n"
              + " Expected:\n" + _infoWhitelistEntity + "\n"
              + " Found:\n" + _existingWhitelistEntity);
    }
    // Reached only when all four tables match their expected layouts.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  public SafeBrowsingDbOpenDelegate(SafeBrowsingDb_Impl database, int version) {
    // version is the schema version Room compares with the database file to decide whether
    // migrations run.
    super(version);
    this.database = database;
  }
}
