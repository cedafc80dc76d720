/*
 * Turns a safe-browsing switch flip into a SettingToggledEvent on the item factory's relay, where
 * the controller sends it to its authorization step.
 */
package app.model2

import app.events.tracking.SettingsUiState
import app.safebrowsing3.SettingToggledEvent
import app.safebrowsing3.SettingsState

internal class SafeBrowsingToggleListener(
    private val settings: SettingsState,
    private val itemFactory: SettingsItemFactory,
    private val toggle: SettingsUiState,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val placement = SettingsItemFactory.getPlacement(itemFactory)
        // If the feature is active, the new value goes into the state copy and no paywall is
        // requested. Otherwise the prior state is sent unchanged with shouldOpenPaywall true, so
        // flipping on while inactive reports the old value.
        val event = if (settings.isSafeBrowsingFeatureActive) {
            SettingToggledEvent(
                placement = placement,
                state = toggle.copy(state = enabled),
                shouldOpenPaywall = false
            )
        } else {
            SettingToggledEvent(
                placement = placement,
                state = toggle,
                shouldOpenPaywall = true
            )
        }
        itemFactory.eventRelay.accept(event)
    }
}
