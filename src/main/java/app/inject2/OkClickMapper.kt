/*
 * Turns a click on the blocked-site screen's leave button into a LeaveSiteUiEvent that carries the
 * screen name, the action "btn_ok" and the blocked URL.
 */
package app.inject2

import android.view.View
import app.garlabex.LeaveSiteUiEvent
import io.reactivex.rxjava3.functions.Function

internal class OkClickMapper(
    private val screen: SiteBlockedScreen
) : Function<View, LeaveSiteUiEvent> {

    override fun apply(it: View) =
        LeaveSiteUiEvent(
            placement = screen.screenName,
            action = "btn_ok",
            url = (screen.extras as SiteBlockedExtras).getUrl()
        )
}
