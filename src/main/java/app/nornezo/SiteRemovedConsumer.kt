/*
 * Runs after each whitelist-item removal event. It clears any shown messages, then shows the
 * site-removed message and passes along the screen's toolbar.
 */
package app.nornezo

import app.safebrowsing6.WhitelistItemRemoveUiEvent
import app.ui.binding.NorneZoBinding
import com.anchorfree.ultraav.R
import io.reactivex.rxjava3.functions.Consumer

internal class SiteRemovedConsumer(
    private val controller: NorneZoController,
    private val binding: NorneZoBinding
) : Consumer<WhitelistItemRemoveUiEvent> {
    override fun accept(siteRemovedEvent: WhitelistItemRemoveUiEvent) {
        controller.apply {
            avActivity.clearMessages()
            avActivity.showMessage(R.string.trusted_websites_site_removed_message, true, 0f, binding.norneZoToolbar)
        }
    }
}
