/*
 * Sends the router to the ignored-threats screen when that row is clicked, forwarding the
 * placement and action string carried by the click event.
 */
package app.model2

import app.safebrowsing.ui.toIgnoredThreats
import app.safebrowsing3.IgnoredThreatsClickedEvent
import io.reactivex.rxjava3.functions.Consumer

internal class IgnoredThreatsConsumer(
    private val controller: SettingsScreenController,
) : Consumer<IgnoredThreatsClickedEvent> {

    override fun accept(event: IgnoredThreatsClickedEvent) {
        controller.router.toIgnoredThreats(event.placement, event.action)
    }
}
