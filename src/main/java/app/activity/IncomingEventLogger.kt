package app.activity

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer
import resultstate.SerializableModel

object IncomingEventLogger : Consumer<SerializableModel> {
    /**
     * The arrow marks models coming out of processing, at debug level.
     */
    override fun accept(event: SerializableModel) {
        Logger2.Forest.d("<-----: $event")
    }
}
