/*
 * Logs a failed token refresh as a warning with its throwable and does not rethrow it.
 */
package app.splash

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class RefreshErrorLogger:Consumer<Throwable>{
    override fun accept(it: Throwable) {
        Timber.w(it, "Error during refreshing token on app start")
    }

}
