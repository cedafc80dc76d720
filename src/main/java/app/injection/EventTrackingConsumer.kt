/*
 * Converts each install-referrer record to an event for the app's ucr tracker; conversion
 * exceptions propagate to the caller.
 */
package app.injection

import app.referrer2.InstallReferrerData
import com.anchorfree.ultraav.AvApp
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONException

class EventTrackingConsumer(private val app: AvApp) : Consumer<InstallReferrerData> {

    @Throws(JSONException::class)
    override fun accept(data: InstallReferrerData) {
        app.ucr.trackEvent(data.toEvent())
    }
}
