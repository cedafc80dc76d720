/*
 * Shared Room statement that empties WhitelistEntity; callers acquire it, execute it and release
 * it for reuse.
 */
package app.safebrowsing2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WhitelistDeleteAllQuery extends SharedSQLiteStatement {
   public WhitelistDeleteAllQuery(WhitelistRoomDao daoImpl, RoomDatabase __db) {
      super(__db);
   }

   public final String createQuery() {
      return "DELETE FROM WhitelistEntity";
   }
}
