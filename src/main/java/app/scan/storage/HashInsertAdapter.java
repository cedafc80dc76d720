/*
 * Binds a LocalHashEntry to Room's reusable INSERT OR IGNORE statement for hashtable, which skips
 * a row that breaks a uniqueness constraint.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obvivik.scan.db.LocalHashEntry;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HashInsertAdapter extends EntityInsertionAdapter<LocalHashEntry> {
  public HashInsertAdapter(HashDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `hashtable` (`Hash`,`path`) VALUES (?,?)";
  }

  /**
   * Index 1 takes the hash and index 2 the path, in createQuery's column order; null fields bind
   * SQL NULL.
   */
  @Override
  public void bind(final SupportSQLiteStatement statement, final LocalHashEntry value) {
    if (value.getHash() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getHash());
    }
    if (value.path == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.path);
    }
  }
}
