package analytics

import app.events.EventBuilders
import app.events.UcrEvent
import app.scan4.Threat

/** Dispatched upon clicking on the 'Ignore' button on a Threat. */
data class OnIgnoreThreatClickUiEvent(
  val sourcePlacement: String,
  val sourceAction: String,
  val threat: Threat,
) : AbstractEvent() {
  /** Convert to UcrEvent. */
  override fun asTrackableEvent(): UcrEvent {
    // Passes the threat's malware name as a third argument after the constructor's placement and
    // action.
    return EventBuilders.buildUiClickEventWithDefaults(
      sourcePlacement,
      sourceAction,
      threat.malwareName,
    )
  }
}
