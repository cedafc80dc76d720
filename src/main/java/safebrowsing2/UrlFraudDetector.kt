/*
 * Checks a URL against whitelist and blacklist repositories and emits the matching link group only
 * when the URL is blacklisted and not whitelisted. The work is deferred until subscription. Each
 * check builds the host masks, prepares one blacklist lookup per mask and asks the whitelist about
 * the URL.
 */
package safebrowsing2

import app.notifications.LinkGroup
import app.safebrowsing.FraudUrlChecker
import io.reactivex.rxjava3.core.Maybe
import safebrowsing.UrlBlacklist
import safebrowsing.UrlWhitelist
import timber.log.Timber
import java.net.URL

class UrlFraudDetector(private val blacklistRepository: UrlBlacklist,
                       private val whitelistRepository: UrlWhitelist) : FraudUrlChecker {

    override fun isUrlFraud(url: URL): Maybe<LinkGroup> = Maybe.defer { checkUrl(this, url) }

    companion object {
        private fun checkUrl(detector: UrlFraudDetector, url: URL): Maybe<LinkGroup> {
            val urlMasks = url.host.buildSearchableUrlMasks()
            // The lookups are merged and the first emitted group is taken, so the winning mask
            // depends on which lookup emits first, not on mask order.
            val blacklist = urlMasks
                    .map { detector.blacklistRepository.isUrlInBlacklist(it) }
                    .let { Maybe.merge(it).firstElement() }

            val whitelisted = detector.whitelistRepository
                    .isInWhitelist(url.toWhitelistEntry())

            // Because this runs inside defer, a refresh is triggered on every subscription to the
            // check.
            detector.blacklistRepository.refreshAll()

            // A whitelisted URL completes empty. The blacklist lookups are subscribed only when
            // the whitelist answers false, and an empty whitelist answer also completes empty.
            return whitelisted
                    .doOnSuccess { Timber.v("whitelisted url ${url.authority}: $it") }
                    .filter { !it }
                    .flatMap { blacklist }
        }

    }
}
