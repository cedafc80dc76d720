/*
 * Converts a click's placement and action into a UI click event, leaving other fields at builder
 * defaults.
 */
package app.profile

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class AboutClickUiEvent(
  private val placement: String,
  val action: String
) : TrackableEventBase() {
  override fun asTrackableEvent(): UcrEvent {
    return buildUiClickEventWithDefaults(
      action = action,
      placement = placement,
    )
  }
}
