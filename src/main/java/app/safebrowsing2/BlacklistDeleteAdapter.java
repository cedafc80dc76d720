/*
 * Deletes BlacklistEntity rows by url through Room's deletion adapter, binding each entry's url as
 * the key.
 */
package app.safebrowsing2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlacklistDeleteAdapter extends EntityDeletionOrUpdateAdapter<BlacklistEntry> {
  public BlacklistDeleteAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `BlacklistEntity` WHERE `url` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, BlacklistEntry value) {
    // A null url binds SQL NULL, and url = NULL is never true in SQL, so no row is deleted.
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
  }
}
