/*
 * Maps each click to an un-ignore event for the controller's threat.
 */
package app.dispatch

import android.view.View
import app.threat.OnUnIgnoreThreatClickUiEvent
import io.reactivex.rxjava3.functions.Function

internal class RestoreThreatMapper(
        private val controller: ResolveThreatController
) : Function<View, OnUnIgnoreThreatClickUiEvent> {
    override fun apply(v: View): OnUnIgnoreThreatClickUiEvent {
        // The clicked view is unused, so every event from one controller has the same screen name,
        // "btn_restore" tag and threat.
        return OnUnIgnoreThreatClickUiEvent(controller.screenName, "btn_restore", ResolveThreatController.extractThreat(controller))
    }
}
