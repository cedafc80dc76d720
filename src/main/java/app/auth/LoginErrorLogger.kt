package app.auth

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

class LoginErrorLogger : Consumer<Throwable> {
    /**
     * Only logs. Under doOnError the error still reaches downstream subscribers.
     */
    override fun accept(t: Throwable) = Logger2.Forest.w(t, "login error")
}
