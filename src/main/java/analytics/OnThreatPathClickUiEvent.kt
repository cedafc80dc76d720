package analytics

import app.events.EventBuilders
import app.events.UcrEvent
import app.scan4.Threat

/** Dispatched upon clicking on the threat path text. */
data class OnThreatPathClickUiEvent(
  val sourcePlacement: String,
  val sourceAction: String,
  val threat: Threat,
) : AbstractEvent() {
  /** Converts this event to a UCR event */
  override fun asTrackableEvent(): UcrEvent {
    // Builds the same shape as the ignore click, passing the threat's malware name third.
    return EventBuilders.buildUiClickEventWithDefaults(
      sourcePlacement,
      sourceAction,
      threat.malwareName,
    )
  }
}
