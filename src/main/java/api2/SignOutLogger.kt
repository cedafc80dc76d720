/*
 * Logs the whole user at debug level for a full sign-out.
 */
package api2

import timber.log.Timber
import app.model.User2
import io.reactivex.rxjava3.functions.Consumer

object SignOutLogger : Consumer<User2> {
    override fun accept(it: User2) {
        Timber.d("fullSignOut, user = $it")
    }
}
