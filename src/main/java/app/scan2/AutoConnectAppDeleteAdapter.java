/*
 * Builds and binds the DELETE statement that removes one AutoConnectAppEntity row, matched on its
 * id alone.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.ScannedAppEntity;

public final class AutoConnectAppDeleteAdapter extends EntityDeletionOrUpdateAdapter<ScannedAppEntity> {

  /**
   * The DAO argument is not kept, since this binding needs no type converters.
   */
  public AutoConnectAppDeleteAdapter(AutoConnectAppDaoImpl dao, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `AutoConnectAppEntity` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ScannedAppEntity entity) {
    // Only the internal id is bound, so the entity's other fields play no part in which row is
    // removed.
    statement.bindLong(1, entity.getInternalId());
  }
}
