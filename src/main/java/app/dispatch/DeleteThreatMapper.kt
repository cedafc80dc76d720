/*
 * Maps each click to a delete event for the controller's threat.
 */
package app.dispatch

import android.view.View
import app.threat.OnDeleteThreatClickUiEvent
import io.reactivex.rxjava3.functions.Function

internal class DeleteThreatMapper(
        private val controller: ResolveThreatController
) : Function<View, OnDeleteThreatClickUiEvent> {
    override fun apply(v: View): OnDeleteThreatClickUiEvent {
        // The clicked view is unused, so every event from one controller has the same screen name,
        // "btn_delete" tag and threat.
        return OnDeleteThreatClickUiEvent(controller.screenName, "btn_delete", ResolveThreatController.extractThreat(controller))
    }
}
