/*
 * Shared delete statement that removes Quarantine rows matching both a file path, in the first
 * placeholder, and a virus name, in the second.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuarantineDeleteStatement extends SharedSQLiteStatement {
  public QuarantineDeleteStatement(QuarantineDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "delete from Quarantine WHERE filepath = ? and virusName=?";
    return query;
  }
}
