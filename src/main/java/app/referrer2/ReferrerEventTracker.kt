/*
 * Tracks each referrer result as an attribution event through the tracker's ucr; JSON errors
 * propagate out of accept.
 */
package app.referrer2

import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONException

class ReferrerEventTracker(
    val tracker: InstallReferrerTracker
) : Consumer<InstallReferrerData> {
    @Throws(JSONException::class)
    override fun accept(t: InstallReferrerData) {
        tracker.ucr.trackEvent(t.toEvent())
    }
}
