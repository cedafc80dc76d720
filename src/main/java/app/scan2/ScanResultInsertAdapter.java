/*
 * Binds one FlatScanResultEntity to Room's INSERT OR REPLACE statement, so a row whose id already
 * exists overwrites the stored one. The completion time is converted to text through the owning
 * DAO's converters.
 */
package app.scan2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.FlatScanResultEntity;

public final class ScanResultInsertAdapter extends EntityInsertionAdapter<FlatScanResultEntity> {
  /**
   * The owning DAO, read only for its converters during bind.
   */
  public final FlatScanResultDaoImpl database;

  public ScanResultInsertAdapter(final FlatScanResultDaoImpl FlatScanResultDaoImpl,
                                 final RoomDatabase __db) {
    super(__db);
    this.database = FlatScanResultDaoImpl;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `FlatScanResultEntity` (`id`,`scanned_file_count`,`threats_count`,`scan_completion_time`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final FlatScanResultEntity entity) {
    // Bind indexes follow the column order in createQuery; a null id binds NULL at index 1.
    if (entity.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getId());
    }
    stmt.bindLong(2, entity.getScannedFileCount());
    stmt.bindLong(3, entity.getThreatsCount());
    final String _tmp;
    // When the converter returns null, NULL is stored at index 4.
    _tmp = database.converters.dateTimeToString(entity.getScanCompletionTime());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp);
    }
  }
}
