/*
 * Deletes flat scan result rows by primary key: the query has one placeholder, and bind fills it
 * with the entity's id, binding NULL when the id is null, which matches no row because id = NULL
 * is never true in SQL.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.scan3.FlatScanResultEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FlatScanResultDeleter extends EntityDeletionOrUpdateAdapter<FlatScanResultEntity> {

    public FlatScanResultDeleter(FlatScanResultDaoImpl flatScanResultDaoImpl, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `FlatScanResultEntity` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FlatScanResultEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
