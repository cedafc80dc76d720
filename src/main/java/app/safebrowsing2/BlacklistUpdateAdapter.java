/*
 * Updates a BlacklistEntity row keyed by url through Room's update adapter.
 */
package app.safebrowsing2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlacklistUpdateAdapter extends EntityDeletionOrUpdateAdapter<BlacklistEntry> {
  public BlacklistUpdateAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `BlacklistEntity` SET `url` = ? WHERE `url` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, BlacklistEntry value) {
    // The same url fills both the SET value and the WHERE key, so the matched row gets its url
    // written back unchanged. OR ABORT fails the statement on any constraint conflict.
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
    if(value.getUrl() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUrl());
    }
  }
}
