/*
 * Pairs a parsed java.net.URL with a package name string.
 */
package app.notifications

import java.net.URL

data class UrlEvent(val url: URL, val packageName: String)
