/*
 * Connects the whitelist interfaces to a `WhitelistStore`. Adding, removing and streaming delegate
 * straight to the store. The membership check turns a lookup into a boolean, and `addToWhiteList`
 * first converts a URL into a host-only entry.
 */
package safebrowsing2

import app.filter.WhitelistStore
import app.notifications.TimedLink
import app.safebrowsing.WhitelistRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.URL
import timber.log.Timber
import safebrowsing.UrlWhitelist

internal class WhitelistRepositoryImpl(
    private val dao: WhitelistStore
) : UrlWhitelist, WhitelistRepository {

    override fun addEntryToWhitelist(entry: TimedLink): Completable {
        return dao.addWhitelistEntry(entry)
    }

    override fun removeEntryFromWhitelist(entry: TimedLink): Completable {
        return dao.removeWhitelistEntry(entry)
    }

    override fun isInWhitelist(entry: TimedLink): Single<Boolean> {
        // The lookup uses only the entry's `url`, so its timestamp plays no part. Any match maps
        // to true, and an empty lookup becomes false through `defaultIfEmpty`, which yields a
        // Single.
        return dao.whitelistEntryByUrl(entry.url)
            .map { true }
            .defaultIfEmpty(false)
    }

    /**
     * The log line is written only after the store completes. A failed add passes its error on
     * without logging.
     */
    override fun addToWhiteList(url: URL): Completable {
        return addEntryToWhitelist(url.toWhitelistEntry())
            .doOnComplete {
                Timber.d("$url is added to whitelist")
            }
    }

    override fun whitelistStream(): Observable<List<TimedLink>> {
        return dao.whitelistStream()
    }
}
