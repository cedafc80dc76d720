/*
 * Room update adapter that binds an IsInfectedIgnoredUpdate to a partial UPDATE of one infected
 * row. The DAO supplies the converter that turns the time into text.
 */
package app.scan2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scan3.IsInfectedIgnoredUpdate;

/**
 * Partial update of a FlatInfectedEntity row: the ignore flag and the time it was ignored.
 */
public final class InfectedIgnoredUpdateAdapter extends EntityDeletionOrUpdateAdapter<IsInfectedIgnoredUpdate> {
  public final InfectedEntityDao dao;

  public InfectedIgnoredUpdateAdapter(InfectedEntityDao dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint failure aborts this statement. The id column is set to its own
    // value, so the row keeps its key.
    return "UPDATE OR ABORT `FlatInfectedEntity` SET `id` = ?,`is_ignored` = ?,`ignored_time` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, IsInfectedIgnoredUpdate entity) {
    // Placeholders 1 and 4 both take the id: the SET value and the WHERE match.
    statement.bindLong(1, entity.getId());
    // SQLite has no boolean type, so true binds 1 and false binds 0.
    statement.bindLong(2, entity.isIgnored() ? 1L : 0L);
    final String ignoredTime = dao.converters.dateTimeToString(entity.getIgnoredTime());
    // When the converter yields null, as for an un-ignored row with no time, the column is set to
    // NULL.
    if (ignoredTime == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, ignoredTime);
    }
    statement.bindLong(4, entity.getId());
  }
}
