/*
 * Room-backed BlacklistStore. updateBlacklist replaces the whole blacklist in one transaction that
 * spans every batch: the first batch opens it and deletes old rows, and each batch is inserted.
 * The transaction is then committed on completion and ended on termination, all on the single()
 * scheduler. Lookups map stored rows through BlacklistEntityMapper. Labels are inserted
 * separately, outside that transaction.
 */
package app.safebrowsing2

import androidx.room.RoomDatabase
import timber.log.Timber
import app.database.dao.beginTransactionCompat
import app.database.dao.endTransactionCompat
import app.database.dao.setTransactionSuccessfulCompat
import app.filter.BlacklistStore
import app.notifications.BlacklistEntrySource
import app.notifications.Label
import app.notifications.LinkGroup
import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.time.Duration
import java.time.LocalDateTime

class BlacklistRepository(
    private val dao: BlacklistDao,
    private val schedulers: Schedulers2,
    private val roomDatabase: RoomDatabase
) : BlacklistStore {

    override fun blacklistEntryByUrl(url: String): Maybe<LinkGroup> {
        // Runs off the single() scheduler so it never shares the update transaction's thread.
        return dao.blackListEntryByUrl(url)
            .map(BlacklistEntityMapper)
            .subscribeOn(schedulers.computation())
    }

    override fun updateBlacklist(entrySource: Flowable<List<BlacklistEntrySource>>): Completable {
        // Captured by the callbacks below: startTime is reset on each subscribe, and size adds up
        // the entries inserted, e.g. batches of 500 and 300 give 800.
        var startTime = LocalDateTime.now()
        var size = 0
        // Android SQLite transactions belong to the thread that began them, so begin, inserts,
        // commit and end all run on single(). doOnComplete marks success before doOnTerminate ends
        // the transaction, which then commits. On error the end without success rolls everything
        // back, old rows included.
        return entrySource
            .subscribeOn(schedulers.computation())
            .concatMapCompletable { entries ->
                Completable.fromAction {
                    // Batches run one after another through concatMapCompletable, so only the
                    // first finds no open transaction.
                    beginTransaction()
                    dao.insertEntries(entries)
                    size += entries.size
                }
                    .subscribeOn(schedulers.single())
            }
            // the transaction belongs to the single() thread: commit or roll it back there
            .observeOn(schedulers.single())
            .doOnComplete { if (roomDatabase.inTransaction()) setTransactionSuccessful() }
            .doOnError { Timber.e(it) }
            .doOnTerminate { if (roomDatabase.inTransaction()) endTransaction() }
            .doOnSubscribe {
                Timber.d("start blacklist update")
                startTime = LocalDateTime.now()
            }
            .doOnComplete {
                // Duration.seconds truncates, e.g. 1.9 seconds is logged as 1.
                Timber.d("blacklist updated with $size entries in ${Duration.between(startTime, LocalDateTime.now()).seconds} seconds")
            }
    }

    // Opens the update transaction once and clears the old entries before the first batch
    private fun beginTransaction() {
        // When a transaction is already open on this thread, the delete is skipped so later
        // batches do not wipe earlier ones.
        if (!roomDatabase.inTransaction()) {
            Timber.v("begin update blacklist transaction")
            roomDatabase.beginTransactionCompat()
            // Runs inside the transaction, so a failed update restores the old entries on
            // rollback.
            dao.deleteAll()
        }
    }

    /**
     * Not part of the update transaction; it runs on its own on single().
     */
    override fun updateBlacklistLabels(labels: List<Label>): Completable = dao
        .insertLabels(labels.map(Label::toLabelEntity))
        .subscribeOn(schedulers.single())

    private fun setTransactionSuccessful() {
        roomDatabase.setTransactionSuccessfulCompat()
        Timber.d("blacklist transaction successful")
    }

    /**
     * Without a prior setTransactionSuccessful this rolls back the whole update.
     */
    private fun endTransaction() {
        Timber.v("end update blacklist transaction")
        roomDatabase.endTransactionCompat()
    }

    /**
     * Static entry points that call the private commit and end helpers on a given repository.
     */
    companion object {
        /** Commits the update transaction; run by [SwitchAction] code 0. */
        @JvmStatic
        @JvmName("processAdditions\$lambda\$2\$lambda\$0")
        fun commitUpdate(repository: BlacklistRepository) = repository.setTransactionSuccessful()

        /** Ends the update transaction; run by [SwitchAction] for every other code. */
        @JvmStatic
        @JvmName("processAdditions\$lambda\$2\$lambda\$1")
        fun endUpdate(repository: BlacklistRepository) = repository.endTransaction()
    }
}
