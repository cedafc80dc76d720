/*
 * Room deletion adapter that removes WhitelistEntity rows by url: createQuery supplies the DELETE
 * and bind fills its one parameter per entity, with a null url binding SQL NULL, which `url = ?`
 * never matches.
 */
package app.safebrowsing2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhitelistDeleteAdapter extends EntityDeletionOrUpdateAdapter<WhitelistEntry> {
   public WhitelistDeleteAdapter(WhitelistRoomDao daoImpl, RoomDatabase __db) {
      super(__db);
   }

   public final String createQuery() {
      return "DELETE FROM `WhitelistEntity` WHERE `url` = ?";
   }

   public void bind(SupportSQLiteStatement stmt, WhitelistEntry entity) {
      if (entity.getUrl() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.getUrl());
      }

   }
}
