/*
 * Strips every U+200E left-to-right mark from the raw text, and a null text stays null.
 */
package safebrowsing2

import app.notifications.BrowserConfig

class SamsungBrowserDetector(
    config: BrowserConfig) : AddressBarUrlReader(config) {

    override fun adjustRawText(text: String?): String? = text?.replace("\u200e", "")

}
