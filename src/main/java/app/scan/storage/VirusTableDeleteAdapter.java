/*
 * Deletion adapter that removes a virus signature row by its text id. Room binds each entity
 * through bind and then runs the delete.
 */
package app.scan.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.VirusSignature;

public final class VirusTableDeleteAdapter extends EntityDeletionOrUpdateAdapter<VirusSignature> {
    public VirusTableDeleteAdapter(SignatureDaoImpl signatureDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `virusTable` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VirusSignature value) {
        // A null id is bound as NULL, which matches no row, so the delete removes nothing.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
