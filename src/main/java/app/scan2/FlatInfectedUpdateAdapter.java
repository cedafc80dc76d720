/*
 * Binds a FlatInfectedEntity onto an UPDATE that rewrites all ten columns of the
 * FlatInfectedEntity row with the same id. Placeholders 1 to 10 take the flag, time, Uri and
 * flattened-item bindings used by the insert adapters. Placeholder 11 carries the id for the WHERE
 * clause.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.FlatInfectedEntity;
import app.scan3.ScannableItemEntity;

public final class FlatInfectedUpdateAdapter extends EntityDeletionOrUpdateAdapter<FlatInfectedEntity> {
  public final FlatInfectedDaoImpl dao;

  public FlatInfectedUpdateAdapter(FlatInfectedDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // With OR ABORT, a constraint violation throws and the DAO's transaction rolls back; an id
    // matching no row simply updates nothing.
    return "UPDATE OR ABORT `FlatInfectedEntity` SET `id` = ?,`scan_result_id` = ?,`first_detection_scan_id` = ?,`is_ignored` = ?,`ignored_time` = ?,`file_path` = ?,`name` = ?,`size` = ?,`icon` = ?,`package_name` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, FlatInfectedEntity entity) {
    statement.bindLong(1, entity.getInternalId());
    if (entity.getScanResultId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getScanResultId());
    }
    if (entity.getFirstDetectionScanId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFirstDetectionScanId());
    }
    // True binds 1 and false binds 0 into is_ignored.
    final long _tmp = entity.isIgnored() ? 1L : 0L;
    statement.bindLong(4, _tmp);
    final String _tmp_1 = this.dao.helper.dateTimeToString(entity.getIgnoredTime());
    if (_tmp_1 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_1);
    }
    // When the entity has an item, its five fields overwrite the stored item columns; with none,
    // all five columns are set to NULL.
    final ScannableItemEntity _tmpScannableItem = entity.getScannableItem();
    if (_tmpScannableItem != null) {
      if (_tmpScannableItem.getPath() == null) {
        statement.bindNull(6);
      } else {
        statement.bindString(6, _tmpScannableItem.getPath());
      }
      if (_tmpScannableItem.getTitle() == null) {
        statement.bindNull(7);
      } else {
        statement.bindString(7, _tmpScannableItem.getTitle());
      }
      statement.bindLong(8, _tmpScannableItem.getSize());
      final String _tmp_2 = this.dao.helper.uriToString(_tmpScannableItem.getIconUri());
      if (_tmp_2 == null) {
        statement.bindNull(9);
      } else {
        statement.bindString(9, _tmp_2);
      }
      if (_tmpScannableItem.getPackageName() == null) {
        statement.bindNull(10);
      } else {
        statement.bindString(10, _tmpScannableItem.getPackageName());
      }
    } else {
      // An update without an item clears the stored path, name, size, icon and package name rather
      // than leaving the old values.
      statement.bindNull(6);
      statement.bindNull(7);
      statement.bindNull(8);
      statement.bindNull(9);
      statement.bindNull(10);
    }
    // The id bound here matches placeholder 1, so the key is unchanged: an entity with id 9 binds
    // 9 twice and rewrites only row 9.
    statement.bindLong(11, entity.getInternalId());
  }
}
