/*
 * Backs WhitelistStore with the Room dao: each call subscribes on schedulers.single(), maps rows
 * to TimedLink through the mapper objects and logs the outcome. Writes first convert the TimedLink
 * back to a WhitelistEntry.
 */
package app.safebrowsing2

import app.filter.WhitelistStore
import timber.log.Timber
import app.notifications.TimedLink
import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Implementation of [WhitelistStore] based on dao.
 *
 * @property dao DB access object.
 * @property schedulers RX schedulers.
 */
internal class WhitelistRepositoryImpl(
    private val dao: BaseWhitelistDao,
    private val schedulers: Schedulers2
) : WhitelistStore {

    /**
     * Emits the full mapped list again each time Room reports a change to the table.
     */
    override fun whitelistStream(): Observable<List<TimedLink>> =
        dao.whitelistStream()
            .subscribeOn(schedulers.single())
            .map(WhitelistListMapper)
            .doOnNext(WhitelistListLogger)

    /**
     * doOnComplete fires only for a Maybe that ends empty, so on a normal finish exactly one of
     * the two logs runs.
     */
    override fun whitelistEntryByUrl(url: String): Maybe<TimedLink> =
        dao.whiteListEntryByUrl(url)
            .map(WhitelistEntityMapper)
            .subscribeOn(schedulers.single())
            .doOnSuccess(WhitelistFoundLogger)
            .doOnComplete { Timber.Forest.d("whitelist entry wasn't found") }

    /**
     * Cold: nothing is inserted until subscribed.
     */
    override fun addWhitelistEntry(entry: TimedLink): Completable =
        dao.addToWhitelist(entry.toWhitelistEntity())
            .subscribeOn(schedulers.single())
            .doOnComplete { Timber.Forest.d("entry $entry is added to whitelist") }

    override fun removeWhitelistEntry(entry: TimedLink): Completable =
        dao.removeFromWhitelist(entry.toWhitelistEntity())
            .subscribeOn(schedulers.single())
            .doOnComplete { Timber.Forest.d("entry $entry removed from whitelist") }
}
