/*
 * Makes a whitelist entry from the URL's host alone, stamped with the current local time.
 */
package safebrowsing2

import app.notifications.TimedLink
import app.notifications.WhitelistItem
import java.net.URL
import java.time.LocalDateTime

fun URL.toWhitelistEntry(): TimedLink {
    return WhitelistItem(host, LocalDateTime.now())
}
