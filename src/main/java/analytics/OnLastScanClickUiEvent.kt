package analytics

import app.events.EventBuilders
import app.events.UcrEvent

/** Dispatched upon clicking on the last scan. */
data class OnLastScanClickUiEvent(
  val sourcePlacement: String,
  val sourceAction: String,
) : AbstractEvent() {

  /** Converts this event to a UCR event */
  override fun asTrackableEvent(): UcrEvent {
    // Only placement and action are passed, since this click carries no threat.
    return EventBuilders.buildUiClickEventWithDefaults(
      sourcePlacement,
      sourceAction,
    )
  }
}
