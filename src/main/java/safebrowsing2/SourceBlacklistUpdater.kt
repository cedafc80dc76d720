/*
 * Takes the resource of a safe-browsing source and passes it to the repository DAO's
 * updateBlacklist, returning that Completable.
 */
package safebrowsing2

import app.notifications.SafeBrowsingSource
import io.reactivex.rxjava3.core.Completable

class SourceBlacklistUpdater(private val blacklistStore: BlacklistRepositoryImpl) :
    Function1<SafeBrowsingSource, Completable> {
    override fun invoke(source: SafeBrowsingSource): Completable = blacklistStore.dao.updateBlacklist(source.resource)
}
