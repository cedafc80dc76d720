/*
 * Rx predicate that passes or drops every accessibility event alike, based on the flag fixed at
 * construction. The event itself is never inspected.
 */
package safebrowsing2

import android.view.accessibility.AccessibilityEvent
import io.reactivex.rxjava3.functions.Predicate

class SafeBrowsingEnabledFilter(private val safeBrowsingEnabled: Boolean) : Predicate<AccessibilityEvent> {
    override fun test(it: AccessibilityEvent): Boolean {
        return safeBrowsingEnabled
    }
}
