/*
 * Builds the extras for a blocked-URL screen from a matched link group, choosing one threat type
 * from its labels and tagging the source as "safe-browsing".
 */
package safebrowsing2

import app.blockedurl.BlockedUrlExtras
import app.notifications.LinkGroup
import java.net.URL

class BlockedUrlExtrasFactory {

    @Throws(IllegalAccessException::class)
    fun createBlockedUrlExtras(url: URL, packageName: String, entry: LinkGroup): BlockedUrlExtras {
        // Labels are sorted with ImportanceComparator and mapped to threat types. The last
        // non-UNKNOWN type in that order wins, and UNKNOWN is used when the list is empty or every
        // label is unknown.
        val threatType = entry.labels.sortedWith(ImportanceComparator()).map { ThreatType.getDescription(it) }
            .findLast { it != ThreatType.UNKNOWN }
            ?: ThreatType.UNKNOWN

        return BlockedUrlExtras(url, threatType, packageName, "safe-browsing")
    }
}
