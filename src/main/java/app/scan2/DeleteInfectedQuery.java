package app.scan2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes the FlatInfectedEntity row with the given id.
 */
public final class DeleteInfectedQuery extends SharedSQLiteStatement {
  public DeleteInfectedQuery(final InfectedEntityDao dao, final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM FlatInfectedEntity WHERE id = ?";
  }
}
