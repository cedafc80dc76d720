/*
 * Supplies one shared resolver stream per call.
 */
package safebrowsing2

import app.safebrowsing.BrowserUrlResolver
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import io.reactivex.rxjava3.core.Observable

class SupportedBrowsersStreamSupplier(
    private val service: SafeBrowsingAccessibilityService) : () -> Observable<Set<BrowserUrlResolver>> {

    override fun invoke(): Observable<Set<BrowserUrlResolver>> {
        return service.supportedBrowsersUseCase.supportedBrowserDetectorsStream()
            .replay(1)
            .autoConnect()
    }

}
