package settings

import app.events.UcrEvent
import resultstate.Trackable
import resultstate.TrackableEvents

/**
 * The events of the settings (gear) button, the view SettingsViewController and its presenter
 * SettingsButtonTransformer exchange; an event tracks nothing unless it says what.
 */
abstract class SettingsButtonShowForUiData : Trackable {
    override fun asTrackableEvent(): UcrEvent? = TrackableEvents.asTrackableEvent(this)
}

/** The settings button's state: the badge shows while threats are ignored. */
data class SettingsButtonUiData(val showBadge: Boolean) : resultstate.SerializableModel

/* The names the button's view uses for the same types. */
typealias SettingsClickEvent = SettingsButtonShowForUiData
typealias UiEvent = SettingsButtonShowForUiData
typealias SettingsViewData = SettingsButtonUiData
typealias SettingsButtonClickUiEvent = OnSettingsButtonClickUiEvent
