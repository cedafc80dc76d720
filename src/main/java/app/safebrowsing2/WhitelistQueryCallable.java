/*
 * Callable that runs a whitelist query and maps each cursor row to a WhitelistEntry. The read
 * happens inside a transaction on the DAO's database that is marked successful only after every
 * row is read, and the cursor is closed before that transaction ends. Text in creation_time is
 * turned back into a LocalDateTime by the DAO's converter. The pooled statement is released in
 * finalize rather than after call, so call can run many times on the same statement.
 */
package app.safebrowsing2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WhitelistQueryCallable implements Callable {
   public final WhitelistRoomDao daoImpl;
   public final RoomSQLiteQuery statement;

   public WhitelistQueryCallable(WhitelistRoomDao daoImpl, RoomSQLiteQuery statement) {
      this.daoImpl = daoImpl;
      this.statement = statement;
   }

   public List<WhitelistEntry> call() throws Exception {
      this.daoImpl.database.beginTransaction();

      try {
         Cursor _cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);

         List list;
         try {
            // Throws if the result lacks url or creation_time, so the bound query must select both
            // columns.
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            List<WhitelistEntry> _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
               String _tmpUrl;
               if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               }

               String _tmp;
               if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfCreationTime);
               }

               LocalDateTime _tmpCreationTime = this.daoImpl.converter.dateToLocalDateTime(_tmp);
               WhitelistEntry _item = new WhitelistEntry(_tmpUrl, _tmpCreationTime);
               _result.add(_item);
            }

            // Reached only when every row mapped without throwing; otherwise endTransaction rolls
            // the transaction back.
            this.daoImpl.database.setTransactionSuccessful();
            list = _result;
         } finally {
            _cursor.close();
         }

         return list;
      } finally {
         this.daoImpl.database.endTransaction();
      }
   }

   /**
    * Runs at garbage collection and returns the query to Room's pool, after which the statement
    * must not be used again.
    */
   public final void finalize() {
      this.statement.release();
   }
}
