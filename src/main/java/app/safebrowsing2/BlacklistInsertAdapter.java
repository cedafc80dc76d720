/*
 * Inserts BlacklistEntity rows by url with OR REPLACE, so a url that is already present has its
 * existing row replaced.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlacklistInsertAdapter extends EntityInsertionAdapter<BlacklistEntry> {
  public BlacklistInsertAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `BlacklistEntity` (`url`) VALUES (?)";
  }

  public void bind(SupportSQLiteStatement stmt, BlacklistEntry value) {
    // A null url binds SQL NULL; the url column is NOT NULL with no default, so under OR REPLACE
    // such an insert fails.
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
  }
}
