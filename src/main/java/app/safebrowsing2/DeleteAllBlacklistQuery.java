/*
 * Clears the whole BlacklistEntity table as one reusable Room statement; with foreign keys on, the
 * cascade also removes every link row.
 */
package app.safebrowsing2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBlacklistQuery extends SharedSQLiteStatement {
  public DeleteAllBlacklistQuery(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM BlacklistEntity";
  }
}
