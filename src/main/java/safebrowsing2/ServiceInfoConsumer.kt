/*
 * Reconfigures the accessibility service so it receives only window content changes from the given
 * browsers' packages.
 */
package safebrowsing2

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityEvent
import app.safebrowsing.BrowserUrlResolver
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import io.reactivex.rxjava3.functions.Consumer

class ServiceInfoConsumer(
    private val service: SafeBrowsingAccessibilityService) : Consumer<Set<BrowserUrlResolver>> {

    override fun accept(browsers: Set<BrowserUrlResolver>) {
        val info = service.serviceInfo
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        info.packageNames = browsers.getPackageNames()
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_VISUAL
        // With this timeout, events of the same type are delivered at most once per 1000 ms.
        info.notificationTimeout = 1000L
        info.flags = AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS or
                // These flags let the service read interactive windows and see view resource IDs
                // in the nodes it gets.
                AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS
        // Assigning the info back to the service is what applies these changes.
        service.serviceInfo = info
    }

}
