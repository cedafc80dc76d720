/*
 * A settings button click carrying placement, action and notes, which asTrackableEvent passes to
 * the default UI click event builder.
 */
package settings

import app.events.UcrEvent
import app.events.buildUiClickEventWithDefaults

data class OnSettingsButtonClickUiEvent(
    private val placement: String,
    private val action: String,
    private val notes: String,
) : SettingsButtonShowForUiData() {
    override fun asTrackableEvent(): UcrEvent {
        return buildUiClickEventWithDefaults(
            placement = placement,
            action = action,
            notes = notes
        )
    }
}
