/*
 * Room shared statement that deletes the virus signature row with a given id, which the caller
 * binds as parameter 1.
 */
package app.scan.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VirusTableDeleteQuery extends SharedSQLiteStatement {
    public VirusTableDeleteQuery(SignatureDaoImpl signatureDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from virusTable where id= ?";
    }
}
