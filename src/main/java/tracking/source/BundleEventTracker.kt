/*
 * Turns a Bundle carrying an "event_test" name into a UcrEvent and passes it to
 * UcrDispatcher.trackEvent; bundles without that key are ignored.
 */
package tracking.source

import android.os.Bundle
import app.events.UcrEvent
import app.ui.toMapAny

public class BundleEventTracker(
    private val ucrTracker: UcrDispatcher
) {
    public fun track(bundle: Bundle) {
        if (!bundle.containsKey("event_test")) {
            return
        }
        bundle.let {
            // Throws if the key is present but holds null.
            val eventName = requireNotNull(it.getString("event_test"))
            it.remove("event_test")
            ucrTracker.trackEvent(
                UcrEvent(
                    eventName,
                    it.toMapAny(),
                    it.getLong("ts")
                )
            )
        }
    }
}
