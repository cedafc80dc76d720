package app.nornezo

import app.safebrowsing6.SiteRemovedEvent
import app.ui.binding.NorneZoBinding
import com.anchorfree.ultraav.R
import com.bumptech.glide.g_2
import io.reactivex.rxjava3.functions.Consumer

internal class SiteRemovedConsumer(
    private val controller: NorneZoController,
    private val binding: NorneZoBinding
) : Consumer<SiteRemovedEvent> {
    /**
     * Clears the messages already shown first, so only the removal notice stays on screen.
     */
    override fun accept(siteRemovedEvent: SiteRemovedEvent) {
        controller.apply {
            avActivity.dismissMessages()
            // The message is anchored to the toolbar.
            g_2.p(
                avActivity,
                R.string.trusted_websites_site_removed_message,
                0f,
                binding.norneZoToolbar,
                6
            )
        }
    }
}
