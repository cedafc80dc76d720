/*
 * Turns a safe-browsing banner click event into navigation: the event's placement and action
 * become navigation arguments passed to the presenter's router.
 */
package app.antivirus.dashboard

import app.scan.SafeBrowsingBannerClickUiEvent
import app.nornezo.toNorneZoScreen
import io.reactivex.rxjava3.functions.Consumer
import navargs.NavigationArgs

class NorneZoNavigator(
    val presenter: DashboardScreen
) : Consumer<SafeBrowsingBannerClickUiEvent> {
    override fun accept(it: SafeBrowsingBannerClickUiEvent) {
        presenter.router.toNorneZoScreen(
            NavigationArgs.create(it.placement, it.action)
        )
    }
}
