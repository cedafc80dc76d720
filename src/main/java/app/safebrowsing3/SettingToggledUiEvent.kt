/*
 * a settings toggle click; tracking records the state's action and a note such as "new mode:
 * true".
 */
package app.safebrowsing3

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults
import app.events.tracking.SettingsUiState

data class SettingToggledUiEvent(
    private val placement: String,
    private val state: SettingsUiState,
    val shouldOpenPaywall: Boolean
) : TrackableEvent() {

    /**
     * state.state must hold a Boolean, or the cast throws.
     */
    val isEnabled: Boolean
        get() = state.state as Boolean

    override fun asTrackableEvent(): UcrEvent =
        buildUiClickEventWithDefaults(
            placement = placement,
            action = state.trackingAction,
            notes = "new mode: ${state.state}"
        )

    val settingName: String
        get() = state.name
}
