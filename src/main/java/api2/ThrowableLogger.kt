package api2

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    /**
     * Only logs the error. Under doOnError, the error still reaches downstream subscribers.
     */
    override fun accept(it: Throwable) {
        Logger2.Forest.e(it)
    }
}
