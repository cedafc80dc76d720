/*
 * Holds a browser package name together with its address bar id string.
 */
package app.notifications

data class BrowserConfig(val packageName: String, val addressBarId: String)
