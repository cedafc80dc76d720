/*
 * Tracking event with a name, a tracking action, a nullable state of any type and a new flag.
 */
package app.events.tracking

data class SettingsUiState(
    override val name: String,
    override val trackingAction: String,
    val state: Any?,
    val isNew: Boolean
) : TrackingEvent
