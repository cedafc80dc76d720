/*
 * Room shared statement that clears the infected-items table. Room compiles it once and reuses it
 * for each call.
 */
package app.scan2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every FlatInfectedEntity row.
 */
public final class DeleteAllInfectedQuery extends SharedSQLiteStatement {
  public DeleteAllInfectedQuery(final InfectedEntityDao dao, final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // There is no WHERE clause and nothing to bind.
    return "DELETE FROM FlatInfectedEntity";
  }
}
