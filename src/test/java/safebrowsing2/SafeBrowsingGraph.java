/*
 * Assembles the safe-browsing database, its DAOs and the blacklist and whitelist stores from the
 * generated factories. Each provider is wrapped in DoubleCheck, so it builds its object once and
 * returns that instance afterwards. Tests get objects through typed accessors that cast from the
 * raw providers, and query the database directly through rows. Helpers that share one graph
 * instance therefore see the same database and stores.
 */
package safebrowsing2;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.filter.BlacklistStore;
import app.filter.WhitelistStore;
import app.rx.DefaultThreadSchedulers;
import app.rx.Schedulers2;
import app.safebrowsing2.BaseWhitelistDao;
import app.safebrowsing2.BlacklistDao;
import app.safebrowsing2.BlacklistDaoFactory;
import app.safebrowsing2.BlacklistDaoFactory2;
import app.safebrowsing2.BlacklistRoomDaoFactory;
import app.safebrowsing2.RoomDatabaseFactory;
import app.safebrowsing2.SafeBrowsingDbFactory;
import app.safebrowsing2.WhitelistDaoFactory;
import app.safebrowsing2.WhitelistDaoFactory2;
import app.safebrowsing2.WhitelistRoomDaoFactory;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Test helper: the safe-browsing storage objects built by the graph's own factories, in the order
 * and with the scopes of SafeBrowsingAccessibilityServiceInjector (one database, one DAO of each).
 */
final class SafeBrowsingGraph {
    final Context context;
    /** What AppModule.appSchedulers() provides. */
    final Provider<Schedulers2> schedulers = DefaultThreadSchedulers::new;
    /**
     * Raw Provider types hold each DoubleCheck; the accessors below cast to the concrete types.
     */
    final Provider db;
    final Provider blacklistDao;
    final Provider roomDatabase;
    final Provider blacklistStore;
    final Provider whitelistDao;
    final Provider whitelistStore;

    SafeBrowsingGraph(Context context) {
        this.context = context;
        Provider<Context> contextProvider = () -> context;
        // Order matters: each provider is built from those before it, so the database comes first,
        // then the DAOs and room database taken from it, then the stores over them.
        db = DoubleCheck.provider(SafeBrowsingDbFactory.create(contextProvider));
        blacklistDao = DoubleCheck.provider(BlacklistRoomDaoFactory.create(db));
        roomDatabase = DoubleCheck.provider(RoomDatabaseFactory.create(db));
        // The blacklist store is given the DAO, the schedulers and the room database; the
        // whitelist store gets only its DAO and the schedulers.
        blacklistStore = DoubleCheck.provider(BlacklistDaoFactory.create(
                BlacklistDaoFactory2.create(blacklistDao, schedulers, roomDatabase)));
        whitelistDao = DoubleCheck.provider(WhitelistRoomDaoFactory.create(db));
        whitelistStore = DoubleCheck.provider(WhitelistDaoFactory.create(
                WhitelistDaoFactory2.create(whitelistDao, schedulers)));
    }

    SafeBrowsingDb db() {
        return (SafeBrowsingDb) db.get();
    }

    BlacklistStore blacklistStore() {
        return (BlacklistStore) blacklistStore.get();
    }

    WhitelistStore whitelistStore() {
        return (WhitelistStore) whitelistStore.get();
    }

    BlacklistDao blacklistDao() {
        return (BlacklistDao) blacklistDao.get();
    }

    BaseWhitelistDao whitelistDao() {
        return (BaseWhitelistDao) whitelistDao.get();
    }

    /** Runs a query on the database file itself, off the main thread as Room requires. */
    java.util.List<String> rows(String sql) throws Exception {
        // A fresh single-thread executor per call; get() blocks until the query finishes and
        // rethrows its failure wrapped in ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
            java.util.List<String> out = new java.util.ArrayList<>();
            try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Columns are joined with ';' and no separator precedes the first, so url
                        // 'a' with label 5 becomes 'a;5'.
                        row.append(i == 0 ? "" : ";").append(c.getString(i));
                    }
                    out.add(row.toString());
                }
            }
            return out;
        }).get();
    }
}
