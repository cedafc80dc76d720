/*
 * Updates one flat scan result row, matched by id, from an entity's fields. bind fills five
 * placeholders in order: id, file count, threats count and completion time for the SET clause,
 * then the id again for WHERE, so the row keeps the id it is matched by. OR ABORT makes a
 * constraint conflict abort the statement.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.scan3.FlatScanResultEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FlatScanResultUpdater extends EntityDeletionOrUpdateAdapter<FlatScanResultEntity> {
    public final FlatScanResultDaoImpl __flatScanResultDaoImpl;

    public FlatScanResultUpdater(FlatScanResultDaoImpl flatScanResultDaoImpl,
            RoomDatabase __db) {
        super(__db);
        this.__flatScanResultDaoImpl = flatScanResultDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `FlatScanResultEntity` SET `id` = ?,`scanned_file_count` = ?,`threats_count` = ?,`scan_completion_time` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FlatScanResultEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getScannedFileCount());
        statement.bindLong(3, entity.getThreatsCount());
        final String _tmp;
        // The converter may yield null, which is bound as SQL NULL instead of a string.
        _tmp = this.__flatScanResultDaoImpl.converters.dateTimeToString(entity.getScanCompletionTime());
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp);
        }
        if (entity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getId());
        }
    }
}
