/*
 * Rx consumer that debug-logs every whitelist list it receives.
 */
package app.safebrowsing2

import timber.log.Timber
import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs white list.
 */
internal object WhitelistListLogger : Consumer<List<TimedLink>> {

    /**
     * Logs the whole list, so the output grows with the whitelist.
     */
    override fun accept(it: List<TimedLink>) {
        Timber.Forest.d("whitelist: $it")
    }
}
