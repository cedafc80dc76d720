package app.activity

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer
import resultstate.Trackable

object OutgoingEventLogger : Consumer<Trackable> {
    /**
     * The arrow marks events going into processing, at debug level.
     */
    override fun accept(action: Trackable) {
        Logger2.Forest.d("----->: $action")
    }
}
