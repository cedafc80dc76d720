package app.safebrowsing6

import app.events.UcrEvent

/**
 * The trusted-websites screen has opened the accessibility-permission screen; not tracked.
 */
object PermissionsRequestEvent : NorneZoEvent() {
    override fun asTrackableEvent(): UcrEvent? = null
}
