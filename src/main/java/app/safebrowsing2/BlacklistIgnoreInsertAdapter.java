/*
 * Inserts BlacklistEntity rows by url with OR IGNORE, so an entry whose url is already stored is
 * skipped without error.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlacklistIgnoreInsertAdapter extends EntityInsertionAdapter<BlacklistEntry> {
  public BlacklistIgnoreInsertAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `BlacklistEntity` (`url`) VALUES (?)";
  }

  public void bind(SupportSQLiteStatement stmt, BlacklistEntry value) {
    // A null url binds SQL NULL; under OR IGNORE, breaking the NOT NULL url column skips the row
    // instead of failing.
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
  }
}
