/*
 * Room data access for WhitelistEntry rows in the WhitelistEntity table. Most writes run
 * synchronously in their own transaction through an adapter or shared statement built once in the
 * constructor, committing only if no exception escapes. Reads are deferred: all() returns an
 * Observable that Room re-runs when the table changes, and whiteListEntryByUrl() a Maybe backed by
 * WhitelistEntryByUrlCallable.
 */
package app.safebrowsing2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.database.dao.TypeConverters;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

import app.product.ConfigMarker;

import androidx.room.rxjava3.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A class for accessing the whitelist database.
 */
public final class WhitelistRoomDao extends BaseWhitelistDao {

    /**
     * Every transaction below and every adapter built in the constructor use this same database.
     */
    public final RoomDatabase database;

    /**
     * Used by WhitelistEntryByUrlCallable to turn stored creation_time text into LocalDateTime.
     */
    public final TypeConverters converter = new TypeConverters();

    /**
     * Serves both insert methods: the single-entry one that returns a row id and the batch one.
     */
    public final WhitelistInsertAdapter insertionAdapter;

    public final WhitelistIgnoreInsertAdapter insertIgnoreAdapter;

    public final WhitelistDeleteAdapter deletionAdapter;

    /**
     * Serves both update methods, as deletionAdapter serves both remove methods.
     */
    public final WhitelistUpdateAdapter __updateAdapterOfWhitelistEntry;

    /**
     * A SharedSQLiteStatement, so deleteAll can reuse one compiled statement across calls instead
     * of preparing it each time.
     */
    public final WhitelistDeleteAllQuery deleteAllQuery;


    public WhitelistRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WhitelistInsertAdapter(this, database);
        this.insertIgnoreAdapter = new WhitelistIgnoreInsertAdapter(this, database);
        this.deletionAdapter = new WhitelistDeleteAdapter(this, database);
        this.__updateAdapterOfWhitelistEntry = new WhitelistUpdateAdapter(this, database);
        this.deleteAllQuery = new WhitelistDeleteAllQuery(this, database);
    }


    public long insert(final WhitelistEntry whitelistEntry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long result;
        try {
            result = this.insertionAdapter.insertAndReturnId(whitelistEntry);
            // Reached only if the insert returns normally; endTransaction in finally then commits,
            // or rolls back when an exception skipped this line. Every write below follows this
            // pattern.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return result;
    }

    public void remove(final WhitelistEntry whitelistEntry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // handle returns the number of rows deleted; that count is dropped here.
            deletionAdapter.handle(whitelistEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void update(final WhitelistEntry whitelistEntry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.__updateAdapterOfWhitelistEntry.handle(whitelistEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final Collection<WhitelistEntry> whitelistEntries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert((Iterable)whitelistEntries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void remove(final Collection<WhitelistEntry> whitelistEntries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // One transaction for the whole batch: a failure on any entry rolls back every
            // deletion in it.
            this.deletionAdapter.handleMultiple((Iterable)whitelistEntries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final Collection<WhitelistEntry> whitelistEntries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.__updateAdapterOfWhitelistEntry.handleMultiple((Iterable)whitelistEntries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public Observable<List<WhitelistEntry>> all(String orderBy) {
        final String _sql = "\n        SELECT *\n"
                + "        FROM WhitelistEntity\n"
                + "        ORDER BY ?\n"
                + "    ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // orderBy fills the single ? as a bound value; a null orderBy binds SQL NULL.
        if (orderBy == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, orderBy);
        }

        // Room runs the query on subscription and again whenever a write invalidates
        // WhitelistEntity, emitting a new list each time; true makes each run happen inside a
        // transaction.
        return RxRoom.createObservable(this.database, true, new String[] {"WhitelistEntity"},
                new WhitelistQueryCallable(this, statement));
    }


    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();

        final SharedSQLiteStatement stmt = this.deleteAllQuery;
        // Acquired before beginTransaction and released in finally after endTransaction, so the
        // shared statement goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = stmt.acquire();

        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            stmt.release(_stmt);
        }
    }

    @Override
    public void insertIgnore(final Collection<WhitelistEntry> whitelistEntries) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertIgnoreAdapter.insert((Iterable)whitelistEntries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceAll(Collection<WhitelistEntry> whitelistEntries) {
        // Opens one outer transaction around the base-class replaceAll, so whatever writes it
        // makes on this database commit together or, if it throws, roll back together.
        database.beginTransaction();
        try {
            super.replaceAll(whitelistEntries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    @Override
    public Maybe<WhitelistEntry> whiteListEntryByUrl(final String url) {
        final String _sql = "\n        SELECT *\n"
                + "        FROM WhitelistEntity\n"
                + "        WHERE url = ?\n"
                + "    ";
        // Taken from Room's query pool with room for one argument; WhitelistEntryByUrlCallable
        // releases it in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null url binds NULL; because url = NULL is never true in SQL, that lookup finds no row
        // and the Maybe completes empty.
        if (url == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, url);
        }
        // Nothing is queried here: the SELECT runs only when the Maybe is subscribed, and again on
        // each later subscription.
        return Maybe.fromCallable(new WhitelistEntryByUrlCallable(this, statement));
    }
}
