/*
 * Debug-logs each model produced by event processing, marked with an inbound arrow.
 */
package app.activity

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import resultstate.SerializableModel

object IncomingEventLogger : Consumer<SerializableModel> {
    override fun accept(event: SerializableModel) {
        Timber.Forest.d("<-----: $event")
    }
}
