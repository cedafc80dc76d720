/*
 * Logs a failed login as a warning with its throwable.
 */
package app.auth

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class LoginErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.Forest.w(t, "login error")
}
