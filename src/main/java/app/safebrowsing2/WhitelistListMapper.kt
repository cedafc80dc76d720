package app.safebrowsing2

import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a list of [WhitelistEntry] to a list of [TimedLink].
 *
 * @see WhitelistEntityMapper
 */
internal object WhitelistListMapper : Function<List<WhitelistEntry>, List<TimedLink>> {
    /**
     * Keeps list order; an empty list maps to an empty list.
     */
    override fun apply(whitelist: List<WhitelistEntry>): List<TimedLink> = whitelist.map { it.toModel() }
}
