package app.nornezo

import app.safebrowsing6.NorneZoEvent
import app.safebrowsing6.SafeBrowsingToggledUiEvent
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a press of the trusted-websites screen's safe-browsing switch into the toggle event.
 */
internal class AppLaunchUiData(private val controller: NorneZoController) : Function<Boolean, NorneZoEvent> {
    override fun apply(isChecked: Boolean): NorneZoEvent = SafeBrowsingToggledUiEvent(controller.screenName, isChecked)
}
