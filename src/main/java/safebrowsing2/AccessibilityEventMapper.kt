/*
 * Turns one accessibility event into an optional URL event. The event's source node goes to the
 * first resolver registered for the event's package, and any URL it returns is paired with that
 * package name.
 */
package safebrowsing2

import android.view.accessibility.AccessibilityEvent
import app.notifications.UrlEvent
import app.safebrowsing.BrowserUrlResolver
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import timber.log.Timber

class AccessibilityEventMapper(
        private val service: SafeBrowsingAccessibilityService,
        private val detectors: Set<BrowserUrlResolver>) : Function<AccessibilityEvent, Optional<UrlEvent>> {

    override fun apply(event: AccessibilityEvent): Optional<UrlEvent> {
        // A null source gives an empty Optional. So does having no resolver for the package, or a
        // resolver that returns no URL.
        return event.source?.let { source ->
            val packageName = event.packageName.toString()
            val urlEvent = detectors.firstOrNull { it.packageName == packageName }?.obtainURL(source)?.let { url ->
                UrlEvent(url, packageName)
            }
            // The node is recycled after the lookup whether or not a resolver matched, so it must
            // not be touched after this point.
            source.recycle()
            urlEvent
        }?.let {
            Timber.v("Traversed through browser url detectors to build: $it")
            Optional.of(it)
        } ?: Optional.empty()
    }

}
