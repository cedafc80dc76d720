/*
 * For each pair of enabled flag and resolver set, builds a fresh stream of URL events from the
 * service's accessibility event relay.
 */
package safebrowsing2

import app.notifications.UrlEvent
import app.safebrowsing.BrowserUrlResolver
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class EnabledBrowserEventsMapper(
    private val service: SafeBrowsingAccessibilityService) : Function<Pair<Boolean, Set<BrowserUrlResolver>>, Publisher<UrlEvent>> {

    override fun apply(pair: Pair<Boolean, Set<BrowserUrlResolver>>): Publisher<UrlEvent> {
        val isSafeBrowsingEnabled = pair.first
        val installedBrowserDetectors = pair.second
        // Events first pass through SafeBrowsingEnabledFilter with the flag, then through
        // AccessibilityEventMapper. mapOptional drops any event that maps to an empty Optional.
        return SafeBrowsingAccessibilityService.getAccessibilityEventRelay(service)
            .filter(SafeBrowsingEnabledFilter(isSafeBrowsingEnabled))
            .mapOptional(AccessibilityEventMapper(service, installedBrowserDetectors)::apply)
    }

}
