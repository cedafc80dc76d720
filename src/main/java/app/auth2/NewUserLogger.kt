/*
 * Logs the value of each ValueChange it receives at info level, tagged with FETCH_USER.
 */
package app.auth2

import timber.log.Timber

internal object NewUserLogger : (ValueChange) -> Unit {
    override fun invoke(change: ValueChange) {
        with(change) {
            Timber.i("${UserRepository.FETCH_USER} New user: $value")
        }
    }
}
