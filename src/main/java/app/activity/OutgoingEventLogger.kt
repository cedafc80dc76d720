/*
 * Debug-logs each Trackable event entering processing, marked with an outbound arrow.
 */
package app.activity

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import resultstate.Trackable

object OutgoingEventLogger : Consumer<Trackable> {
    override fun accept(action: Trackable) {
        Timber.Forest.d("----->: $action")
    }
}
