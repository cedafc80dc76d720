/*
 * Provides a fixed set of three supported browsers. Each entry pairs a package name with the full
 * resource id of that browser's address-bar view, written as the package, ":id/", then the view
 * name.
 */
package safebrowsing2

import app.notifications.BrowserConfig
import io.reactivex.rxjava3.core.Single
import safebrowsing.SupportedBrowsers

internal class SupportedBrowsersProvider : SupportedBrowsers {

    override fun getSupportedBrowsers(): Single<Set<BrowserConfig>> {
        // The set is built again on every call and emitted once.
        return Single.just(
            setOf(
                BrowserConfig(
                    packageName = "com.sec.android.app.sbrowser",
                    addressBarId = "com.sec.android.app.sbrowser:id/location_bar_edit_text"
                ),
                BrowserConfig(
                    packageName = "com.android.chrome",
                    addressBarId = "com.android.chrome:id/url_bar"
                ),
                BrowserConfig(
                    packageName = "org.mozilla.firefox",
                    addressBarId = "org.mozilla.firefox:id/url_bar_title"
                )
            )
        )
    }
}
