/*
 * Handles the open-mail button. It tracks the click, opens the e-mail app and then pops the root
 * router back to its root screen, so the user leaves this screen.
 */
package app.checkinbox

import android.view.View
import app.events.buildUiClickEventWithDefaults
import app.screen.getRootRouter
import app.ui.openEmailApp

class OpenEmailClickAction(val owner: CheckInboxFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.ucr.trackEvent(buildUiClickEventWithDefaults(owner.screenName, "btn_open"))
        owner.context.openEmailApp()
        owner.getRootRouter().popToRoot()
    }
}
