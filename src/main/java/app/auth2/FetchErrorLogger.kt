/*
 * RxJava error consumer that logs a failed user fetch as a warning tagged with FETCH_USER.
 */
package app.auth2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object FetchErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w("${UserRepository.FETCH_USER} Failed fetch from Elite: $it")
    }
}
