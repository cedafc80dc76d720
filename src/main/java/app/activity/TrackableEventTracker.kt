/*
 * Sends an event's trackable form to presenter.ucr.trackEvent; events whose asTrackableEvent
 * returns null are skipped.
 */
package app.activity

import io.reactivex.rxjava3.functions.Consumer
import resultstate.Trackable

class TrackableEventTracker(private val presenter: BaseViewModel<*, *>) : Consumer<Trackable> {
    override fun accept(trackable: Trackable) {
        trackable.asTrackableEvent()?.also(presenter.ucr::trackEvent)
    }
}
