/*
 * Records a skip tap as a UI click event with only placement and action, and no extra data.
 */
package app.tracking

import app.events.EventBuilders
import app.events.UcrEvent

data class SkipOnboardingUiEvent(val placement: String, val action: String) : BaseTrackableEvent() {
    override fun asTrackableEvent(): UcrEvent = EventBuilders.buildUiClickEventWithDefaults(placement, action)
}
