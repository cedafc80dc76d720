/*
 * Consumer that logs failures to get the available update version at warning level, including the
 * throwable and its message.
 */
package app.hermes

import timber.log.Timber.Forest
import io.reactivex.rxjava3.functions.Consumer

internal object UpdateVersionErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Forest.w(t, "Failed to get update_available version :: ${ t.message }")
    }
}
