/*
 * Binds a ScannedAppEntity onto a seven-column INSERT OR REPLACE for the AutoConnectAppEntity
 * table, so a row whose key already exists is overwritten. Each nullable text field is checked and
 * written as SQL NULL when absent, and the icon Uri becomes a string through the DAO's shared
 * TypeConverters.
 */
package app.scan2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.ScannedAppEntity;

public final class AutoConnectAppInsertAdapter extends EntityInsertionAdapter<ScannedAppEntity> {
  public final AutoConnectAppDaoImpl dao;

  public AutoConnectAppInsertAdapter(AutoConnectAppDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores an internal id of 0 as NULL, which lets SQLite pick the key for an
    // integer primary key: id 0 gets a new key, while id 7 writes or replaces row 7.
    return "INSERT OR REPLACE INTO `AutoConnectAppEntity` (`id`,`package`,`title`,`iconUri`,`size`,`path`,`scan_result_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ScannedAppEntity entity) {
    statement.bindLong(1, entity.getInternalId());
    if (entity.getPackageName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getPackageName());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getTitle());
    }
    // Whatever the converter returns for the Uri, a null result is written as SQL NULL in column
    // 4.
    final String _tmp = this.dao.helper.uriToString(entity.getIconUri());
    if (_tmp == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp);
    }
    statement.bindLong(5, entity.getSize());
    if (entity.getPath() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPath());
    }
    if (entity.getScanResultId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getScanResultId());
    }
  }
}
