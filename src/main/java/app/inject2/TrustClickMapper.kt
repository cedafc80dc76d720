/*
 * Turns a click on the blocked-site screen's trust button into a GarlaBexUiEvent with the screen
 * name, the action "btn_trust" and the blocked URL.
 */
package app.inject2

import android.view.View
import app.garlabex.GarlaBexUiEvent
import io.reactivex.rxjava3.functions.Function

internal class TrustClickMapper(
    private val screen: SiteBlockedScreen
) : Function<View, GarlaBexUiEvent> {

    override fun apply(it: View) =
        GarlaBexUiEvent(
            placement = screen.screenName,
            action = "btn_trust",
            url = (screen.extras as SiteBlockedExtras).getUrl()
        )
}
