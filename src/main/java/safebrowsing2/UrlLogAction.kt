package safebrowsing2

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber
import java.net.URL

/**
 * Completion callback of a blacklist lookup that found nothing for the URL; the code tells which
 * lookup it ended.
 */
class UrlLogAction(private val url: URL, private val code: Int) : Action {
    override fun run() {
        Timber.v("url $url is not in blacklist ($code)")
    }
}
