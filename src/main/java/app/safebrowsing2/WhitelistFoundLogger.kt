package app.safebrowsing2

import app.logging.Logger2
import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs white listed item.
 */
internal object WhitelistFoundLogger : Consumer<TimedLink> {

    /**
     * Runs only when a matching entry was found; empty results are logged elsewhere.
     */
    override fun accept(it: TimedLink) {
        Logger2.Forest.d("whitelist entry was found: $it")
    }
}
