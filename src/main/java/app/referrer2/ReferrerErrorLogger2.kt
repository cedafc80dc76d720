/*
 * Logs a referrer tracking failure as a warning, including the throwable and its message.
 */
package app.referrer2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ReferrerErrorLogger2 : Consumer<Throwable>{
    override fun accept(it: Throwable) = Timber.w(it, "Failed to track referrer data :: ${it.message}")

}
