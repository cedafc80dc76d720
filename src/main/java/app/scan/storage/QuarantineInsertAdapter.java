/*
 * Binds a QuarantineItem to Room's reusable INSERT OR IGNORE statement for the quarantine table,
 * filling five columns in order.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obvivik.scan.db.QuarantineItem;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuarantineInsertAdapter extends EntityInsertionAdapter<QuarantineItem> {
  public QuarantineInsertAdapter(QuarantineDaoImpl daoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) passes a q_Id of 0 to SQLite as NULL, while any other value, say 7, is inserted
    // as is.
    return "INSERT OR IGNORE INTO `quarantine` (`q_Id`,`dateTime`,`virusName`,`filePath`,`backupFile`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final QuarantineItem value) {
    // The id is always bound as a number; the four text fields that follow bind SQL NULL when
    // null.
    statement.bindLong(1, value.getQ_Id());
    if (value.dateTime == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.dateTime);
    }
    if (value.virusName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.virusName);
    }
    if (value.filePath == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.filePath);
    }
    if (value.backupFile == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.backupFile);
    }
  }
}
