/*
 * Inserts a collection of entries in a single transaction through the DAO's
 * __updateAdapterOfLabelEntity adapter and returns null as the Void result.
 */
package app.safebrowsing2;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class InsertBlacklistCallable implements Callable<Void> {
    public final BlacklistDaoImpl database;
    public final Collection entries;

    public InsertBlacklistCallable(BlacklistDaoImpl blacklistDaoImpl, Collection collection) {
        this.database = blacklistDaoImpl;
        this.entries = collection;
    }

    @Override
    public Void call() throws Exception {
        this.database.__db.beginTransaction();
        // Success is marked only after the whole batch is written; if any insert throws,
        // endTransaction rolls the batch back, so none of it is kept.
        try {
            this.database.__updateAdapterOfLabelEntity.insert(this.entries);
            this.database.__db.setTransactionSuccessful();
            return null;
        } finally {
            this.database.__db.endTransaction();
        }
    }
}
