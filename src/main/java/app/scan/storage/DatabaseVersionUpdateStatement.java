/*
 * Shared update statement used by DatabaseVersionDaoImpl.updateVersion; its first placeholder is
 * the new id and its second is the value that selects rows.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DatabaseVersionUpdateStatement extends SharedSQLiteStatement {
  public DatabaseVersionUpdateStatement(DatabaseVersionDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "UPDATE virusdatabase_version SET id = ? WHERE value = ?";
    return query;
  }
}
