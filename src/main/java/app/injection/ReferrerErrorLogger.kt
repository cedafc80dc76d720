/*
 * Logs referrer tracking failures as warnings that include the throwable and its message.
 */
package app.injection

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber.Forest

val ReferrerErrorLogger = Consumer<Throwable> { throwable ->
    Forest.w(throwable, "Failed to track referrer data :: ${throwable.message}")
}
