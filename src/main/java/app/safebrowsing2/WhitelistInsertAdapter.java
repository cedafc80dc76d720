/*
 * Writes whitelist entries with OR REPLACE, so inserting a url that is already present replaces
 * its row, including its creation time.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhitelistInsertAdapter extends EntityInsertionAdapter<WhitelistEntry> {
  public final WhitelistRoomDao dao;

  public WhitelistInsertAdapter(WhitelistRoomDao dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `WhitelistEntity` (`url`,`creation_time`) VALUES (?,?)";
  }

  public void bind(SupportSQLiteStatement stmt, WhitelistEntry value) {
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
    // The creation time is turned into a string by the DAO's converter for the TEXT column. A null
    // result binds SQL NULL, and the NOT NULL column with no default then makes the insert fail.
    String _tmp = this.dao.converter.dateTimeToString(value.getCreationTime());
    if(_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }
}
