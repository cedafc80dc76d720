/*
 * Binds a ScannedAppEntity onto an UPDATE that rewrites all seven columns of the
 * AutoConnectAppEntity row sharing its id. Placeholders 1 to 7 carry the new values, with the same
 * null handling and Uri conversion as the insert adapters. Placeholder 8 carries the id for the
 * WHERE clause.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.ScannedAppEntity;

public final class AutoConnectAppUpdateAdapter extends EntityDeletionOrUpdateAdapter<ScannedAppEntity> {
  public final AutoConnectAppDaoImpl dao;

  public AutoConnectAppUpdateAdapter(AutoConnectAppDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // With OR ABORT, a constraint violation fails this statement and throws, and the DAO's
    // transaction then rolls back; an id that matches no row updates nothing and is not an error.
    return "UPDATE OR ABORT `AutoConnectAppEntity` SET `id` = ?,`package` = ?,`title` = ?,`iconUri` = ?,`size` = ?,`path` = ?,`scan_result_id` = ? WHERE `id` = ?";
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
    // The same id fills both SET id and WHERE id, so the key never changes: an entity with id 42
    // binds 42 at placeholders 1 and 8 and rewrites only row 42.
    statement.bindLong(8, entity.getInternalId());
  }
}
