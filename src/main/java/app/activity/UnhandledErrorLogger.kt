package app.activity

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

object UnhandledErrorLogger : Consumer<Throwable> {

    /**
     * Only logs; the error still travels on to the subscriber.
     */
    override fun accept(throwable: Throwable) {
        Logger2.Forest.e(throwable, "Unhandled error")
    }
}
