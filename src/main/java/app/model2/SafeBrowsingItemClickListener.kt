package app.model2

import app.safebrowsing3.SafeBrowsingItemClickedEvent
import app.safebrowsing3.SettingsState

/**
 * A tap on the safe-browsing row (beside its switch): reported with the row's action, and with
 * the paywall to open when the user's safe-browsing feature is not active. SettingsScreenController
 * takes it through the authorization gate.
 */
internal class SafeBrowsingItemClickListener(
    private val settings: SettingsState,
    private val itemFactory: SettingsItemFactory,
) : () -> Unit {

    override fun invoke() {
        itemFactory.eventRelay.accept(
            SafeBrowsingItemClickedEvent(
                placement = SettingsItemFactory.getPlacement(itemFactory),
                action = "btn_safebrowsing",
                shouldOpenPaywall = !settings.isSafeBrowsingFeatureActive
            )
        )
    }
}
