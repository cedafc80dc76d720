/*
 * Builds a UI click event from placement, action and optional notes, passing all three to the
 * shared click-event builder.
 */
package app.profile

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class ProfileClickUiEvent(
  private val placement: String,
  val action: String,
  private val notes: String = ""
) : TrackableEventBase() {
  override fun asTrackableEvent(): UcrEvent {
    return buildUiClickEventWithDefaults(
      action = action,
      placement = placement,
      notes = notes,
    )
  }
}
