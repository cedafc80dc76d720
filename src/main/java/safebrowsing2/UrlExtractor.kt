/*
 * Maps a URL event to its URL and drops the package name.
 */
package safebrowsing2

import app.notifications.UrlEvent
import io.reactivex.rxjava3.functions.Function
import java.net.URL

object UrlExtractor : Function<UrlEvent, URL> {

    override fun apply(event: UrlEvent): URL = event.url

}
