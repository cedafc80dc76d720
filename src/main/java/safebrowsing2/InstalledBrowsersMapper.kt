/*
 * Turns browser configs into URL resolvers, keeping only browsers that are both supported and
 * installed. An empty input gives an empty set.
 */
package safebrowsing2

import app.notifications.BrowserConfig
import app.safebrowsing.BrowserUrlResolver
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class InstalledBrowsersMapper(
    private val repository: SupportedBrowserDetectorsRepositoryImpl) :
    Function<Set<BrowserConfig>, Set<BrowserUrlResolver>> {

    override fun apply(browsers: Set<BrowserConfig>): Set<BrowserUrlResolver> {
        // Installed packages are read from the repository's context on every call, so the result
        // reflects the apps present at that moment.
        val installedBrowsers = repository.getContext().getBrowserApps().extractBrowserPackages()
        Timber.d("installed browsers: $installedBrowsers")
        return browsers.filter { browser ->
            SupportedBrowser.Companion.isBrowserSupported(browser)
        }.filter { browser ->
            browser.packageName in installedBrowsers
        }.map { browser ->
            if (browser.packageName == SupportedBrowser.SAMSUNG.packageName)
                SamsungBrowserDetector(browser)
            else
                GenericBrowserDetector(browser)
        }.toSet()
    }

}
