/*
 * Builds and binds the DELETE statement that removes one FlatInfectedEntity row, matched on its id
 * alone.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.FlatInfectedEntity;

public final class FlatInfectedDeleteAdapter extends EntityDeletionOrUpdateAdapter<FlatInfectedEntity> {

  public FlatInfectedDeleteAdapter(FlatInfectedDaoImpl dao, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `FlatInfectedEntity` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, FlatInfectedEntity entity) {
    // Only the internal id is bound, so neither the nested item nor any other field affects which
    // row goes.
    statement.bindLong(1, entity.getInternalId());
  }
}
