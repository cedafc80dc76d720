/*
 * Maps each click to an ignore event for the controller's threat.
 */
package app.dispatch

import android.view.View
import app.threat.OnIgnoreThreatClickUiEvent
import io.reactivex.rxjava3.functions.Function

internal class IgnoreThreatMapper(
        private val controller: ResolveThreatController
) : Function<View, OnIgnoreThreatClickUiEvent> {

    override fun apply(v: View): OnIgnoreThreatClickUiEvent {
        // The clicked view is unused, so every event from one controller has the same screen name,
        // "btn_ignore" tag and threat.
        return OnIgnoreThreatClickUiEvent(controller.screenName, "btn_ignore", ResolveThreatController.extractThreat(controller))
    }
}
