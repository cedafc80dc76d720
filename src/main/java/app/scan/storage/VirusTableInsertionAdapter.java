/*
 * Insert adapter that writes one virus signature row per entity, with the id bound as text.
 */
package app.scan.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivik.scan.db.VirusSignature;

public final class VirusTableInsertionAdapter extends EntityInsertionAdapter<VirusSignature> {
    public VirusTableInsertionAdapter(SignatureDaoImpl signatureDaoImpl, RoomDatabase database) {
        super(database);
    }

    /**
     * Unlike the other inserts, the id is written as given, so callers supply it. OR IGNORE skips
     * a row that breaks a constraint, such as an existing id if id is the key, and keeps the
     * stored signature instead of replacing it.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `virusTable` (`id`,`name`,`signature`,`type`,`star`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VirusSignature value) {
        // Parameters follow the column order: id, name, signature, type, star. Null fields are
        // bound as NULL.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        if (value.signature == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.signature);
        }
        if (value.type == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.type);
        }
        if (value.star == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.star);
        }
    }
}
