/*
 * Room update adapter that rewrites a WhitelistEntity row found by url, setting the url and the
 * converted creation time. Because the entity's url fills both the SET and the WHERE placeholders,
 * a row keeps its url and only creation_time changes. OR ABORT stops the statement on a constraint
 * conflict.
 */
package app.safebrowsing2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhitelistUpdateAdapter extends EntityDeletionOrUpdateAdapter<WhitelistEntry> {
   public final WhitelistRoomDao daoImpl;

   public WhitelistUpdateAdapter(WhitelistRoomDao daoImpl, RoomDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   public final String createQuery() {
      return "UPDATE OR ABORT `WhitelistEntity` SET `url` = ?,`creation_time` = ? WHERE `url` = ?";
   }

   public void bind(SupportSQLiteStatement stmt, WhitelistEntry entity) {
      if (entity.getUrl() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.getUrl());
      }

      String _tmp = this.daoImpl.converter.dateTimeToString(entity.getCreationTime());
      if (_tmp == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, _tmp);
      }

      // A null url binds NULL here, which `url = ?` never matches, so nothing is updated.
      if (entity.getUrl() == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.getUrl());
      }

   }
}
