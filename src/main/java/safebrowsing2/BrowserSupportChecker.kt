/*
 * Reports whether a browser's package name equals the package name of any SupportedBrowser value.
 */
package safebrowsing2

import app.notifications.BrowserConfig

public class BrowserSupportChecker {
    public fun isBrowserSupported(browser: BrowserConfig): Boolean {
        var matched = false
        // Every value is checked with no early exit, and a single match is enough.
        SupportedBrowser.values().forEach { supportedBrowser ->
            if (supportedBrowser.packageName == browser.packageName) {
                matched = true
            }
        }
        return matched
    }
}
