/*
 * Records a swipe to an onboarding page as a UI click event, sending the page number as text data.
 */
package app.tracking

import app.events.EventBuilders
import app.events.UcrEvent

data class SwipeOnboardingUiEvent(val page: Int, val placement: String, val action: String) : BaseTrackableEvent() {
    override fun asTrackableEvent(): UcrEvent = EventBuilders.buildUiClickEventWithDefaults(placement, action, page.toString())
}
