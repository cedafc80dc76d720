/*
 * Logs, at debug level, each link group a URL was matched against in the blacklist.
 */
package safebrowsing2

import app.notifications.LinkGroup
import io.reactivex.rxjava3.functions.Consumer
import java.net.URL
import timber.log.Timber

internal class BlacklistLogger(private val url: URL) : Consumer<LinkGroup> {
    override fun accept(linkGroup: LinkGroup) {
        Timber.d("url $url is in blacklist = $linkGroup")
    }
}
