/*
 * Writes url-to-label link rows with OR ABORT, so a repeated (url, label_id) pair fails the
 * statement instead of being skipped.
 */
package app.safebrowsing2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlacklistToLabelInsertAdapter extends EntityInsertionAdapter<BlacklistToLabelEntity> {
  public BlacklistToLabelInsertAdapter(BlacklistDaoImpl database, RoomDatabase database2) {
    super(database2);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `BlacklistToLabelEntity` (`url`,`label_id`) VALUES (?,?)";
  }

  public void bind(SupportSQLiteStatement stmt, BlacklistToLabelEntity value) {
    if(value.getUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUrl());
    }
    // The label id fills the INTEGER label_id column. The url must name an existing
    // BlacklistEntity row, because foreign keys are enforced.
    stmt.bindLong(2, value.getLabelId());
  }
}
