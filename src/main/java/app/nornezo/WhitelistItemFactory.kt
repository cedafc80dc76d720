/*
 * Turns whitelist entries into list rows and registers the view holder for WhitelistItem. Each row
 * gets the URL, a formatted creation time and a callback. On removal, the callback emits
 * WhitelistItemRemoveUiEvent with the placement and the original entry on eventRelay, which the
 * controller listens to.
 */
package app.nornezo

import adapter.AdapterItem
import adapter.ItemFactory
import app.notifications.TimedLink
import app.safebrowsing6.WhitelistItemRemoveUiEvent
import format.TimeFormatter

internal class WhitelistItemFactory(
    private val placement: String,
    private val timeFormatter: TimeFormatter
) : ItemFactory(
    hashMapOf(
        WhitelistItem::class to ViewHolderFactory
    )
) {

    fun createItems(whitelist: List<TimedLink>): List<AdapterItem> {
        return whitelist.map { timedLink ->
            WhitelistItem(
                timedLink.url,
                timeFormatter.formatTime(timedLink.creationTime)
            ) {
                eventRelay.accept(WhitelistItemRemoveUiEvent(placement, timedLink))
            }
        }
    }
}
