/*
 * Gives Room a reusable shared statement whose fixed SQL deletes every row of
 * FlatScanResultEntity; the statement binds no arguments.
 */
package app.scan2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllScanResultsQuery extends SharedSQLiteStatement {
  public DeleteAllScanResultsQuery( final ScanResultDaoImpl __db,
                                   final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "\n" +
        "        DELETE \n" +
        "        FROM FlatScanResultEntity\n" +
        "    ";
    return _query;
  }
}
