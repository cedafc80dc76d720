/*
 * Room insertion adapter for WhitelistEntity that uses INSERT OR IGNORE, so a row that would break
 * a constraint is skipped without an error. bind sets the url and the creation time, turned into a
 * string by the DAO's converter, and binds NULL for either one when it is absent.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhitelistIgnoreInsertAdapter extends EntityInsertionAdapter<WhitelistEntry> {
   public final WhitelistRoomDao daoImpl;

   public WhitelistIgnoreInsertAdapter(WhitelistRoomDao daoImpl, RoomDatabase __db) {
      super(__db);
      this.daoImpl = daoImpl;
   }

   public final String createQuery() {
      return "INSERT OR IGNORE INTO `WhitelistEntity` (`url`,`creation_time`) VALUES (?,?)";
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

   }
}
