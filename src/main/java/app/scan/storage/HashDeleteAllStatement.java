/*
 * Shared statement for HashDaoImpl.deleteAllLocalDb that removes every HashTable row; it has no
 * placeholders to bind.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HashDeleteAllStatement extends SharedSQLiteStatement {
  public HashDeleteAllStatement(HashDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "delete from HashTable";
    return query;
  }
}
