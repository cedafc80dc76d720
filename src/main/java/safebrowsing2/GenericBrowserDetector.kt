/*
 * Uses AddressBarUrlReader as it is, with no overrides.
 */
package safebrowsing2

import app.notifications.BrowserConfig

class GenericBrowserDetector(config: BrowserConfig) : AddressBarUrlReader(config)
