/*
 * Rx consumer that debug-logs a whitelist entry found by lookup.
 */
package app.safebrowsing2

import timber.log.Timber
import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs white listed item.
 */
internal object WhitelistFoundLogger : Consumer<TimedLink> {

    /**
     * The logged text depends on the toString of the TimedLink.
     */
    override fun accept(it: TimedLink) {
        Timber.Forest.d("whitelist entry was found: $it")
    }
}
