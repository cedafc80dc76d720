/*
 * Handles a safe-browsing row click by calling authorizeAndRun on the controller's authorization
 * gate with requiredBeforeManipulation, the screen name and AuthorizedNoAction. The event's own
 * fields are not read.
 */
package app.model2

import app.antivirus.dashboard.authorizeAndRun
import app.safebrowsing3.SafeBrowsingItemClickedEvent
import io.reactivex.rxjava3.functions.Consumer

internal class PreAuthEventConsumer(
    private val controller: SettingsScreenController,
) : Consumer<SafeBrowsingItemClickedEvent> {

    override fun accept(action: SafeBrowsingItemClickedEvent) {
       controller.authDirector.authorizeAndRun(
            controller.data.requiredBeforeManipulation,
            controller.screenName,
           AuthorizedNoAction
        )
    }
}
