/*
 * A CTA click that carries a PendingIntent to fire later; it is tracked like CloseClickEvent, and
 * the transformer sends its intent once the permission poll emits.
 */
package app.safebrowsing5

import android.app.PendingIntent
import app.events.EventBuilders
import app.events.UcrEvent

data class CtaClickEvent(val placement: String, val action: String, val pendingIntent: PendingIntent) :
    TrackableEventBase() {
    override fun asTrackableEvent(): UcrEvent {
        return EventBuilders.buildUiClickEventWithDefaults(placement, action)
    }

    override fun toString(): String =
        "SafeBrowsingPermissionsCtaClickUiEvent(placement=$placement, action=$action, pendingIntent=$pendingIntent)"
}
