/*
 * Declares insertion, counting by hash and path, and deletion of all hash records.
 */
package app.scan.storage;

import com.obvivik.scan.db.LocalHashEntry;

public interface HashDao {
    long insert(final LocalHashEntry localHashEntry);

    long getData(final String hash,final String path);

    public void deleteAllLocalDb();

}
