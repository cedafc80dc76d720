/*
 * Binds a KeyValueEntry to Room's reusable INSERT OR IGNORE statement for virusdatabase_version,
 * so a row that breaks a uniqueness constraint is skipped without error.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obvivik.scan.db.KeyValueEntry;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DatabaseVersionInsertAdapter extends EntityInsertionAdapter<KeyValueEntry> {
  public DatabaseVersionInsertAdapter(DatabaseVersionDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `virusdatabase_version` (`id`,`value`) VALUES (?,?)";
  }

  /**
   * Index 1 takes id and index 2 takes value, matching the column order in createQuery; a null
   * field binds SQL NULL.
   */
  @Override
  public void bind(final SupportSQLiteStatement statement, final KeyValueEntry value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.value);
    }
  }
}
