/*
 * Rx function that adapts a single whitelist row to TimedLink via toModel.
 */
package app.safebrowsing2

import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Function

/**
 * Maps [WhitelistEntry] to [TimedLink].
 */
internal object WhitelistEntityMapper : Function<WhitelistEntry, TimedLink> {
    override fun apply(it: WhitelistEntry): TimedLink = it.toModel()
}
