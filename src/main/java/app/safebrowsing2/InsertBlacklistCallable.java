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
        this.database.database.beginTransaction();
        try {
            this.database.entityUpdateAdapter.insert(this.entries);
            this.database.database.setTransactionSuccessful();
            return null;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
