package app.screen

import app.events.EventBuilders

/**
 * Sends the "back" click of a screen as a UI click event; a screen without a name sends nothing.
 */
object BackClickTracker {
    @JvmStatic
    fun trackBackClick(screen: ScreenHooks) {
        val screenName = screen.screenName ?: return
        screen.ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(screenName, "btn_back"))
    }
}
