/*
 * Inserts LabelEntity rows of id, label and importance with OR IGNORE, so a label id that is
 * already stored keeps its existing label and importance.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LabelInsertAdapter extends EntityInsertionAdapter<LabelEntity> {
  public LabelInsertAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `LabelEntity` (`label_id`,`label`,`importance`) VALUES (?,?,?)";
  }

  public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
    // Id and importance are bound as longs. A null label binds SQL NULL, which breaks the NOT NULL
    // label column, so OR IGNORE skips that row.
    stmt.bindLong(1, (long)value.getId());
    if(value.getLabel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLabel());
    }
    stmt.bindLong(3, (long)value.getImportance());
  }
}
