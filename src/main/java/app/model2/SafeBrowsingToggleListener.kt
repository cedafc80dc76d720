package app.model2

import app.events.tracking.SettingsUiState
import app.safebrowsing3.SettingToggledEvent
import app.safebrowsing3.SettingsState

internal class SafeBrowsingToggleListener(
    private val settings: SettingsState,
    private val itemFactory: SettingsItemFactory,
    private val toggle: SettingsUiState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val placement = SettingsItemFactory.getPlacement(itemFactory)
        // When the feature is active, the event carries the new switch value and hides the badge.
        // Otherwise the unchanged toggle is sent and the badge stays visible.
        val event = if (settings.isSafeBrowsingFeatureActive) {
            SettingToggledEvent(
                placement = placement,
                data = toggle.withState(enabled),
                isNewBadgeVisible = false
            )
        } else {
            SettingToggledEvent(
                placement = placement,
                data = toggle,
                isNewBadgeVisible = true
            )
        }
        itemFactory.eventRelay.accept(event)
    }
}
