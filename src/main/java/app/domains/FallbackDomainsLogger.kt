package app.domains

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Warns with the fallback list; used by the pool built without initial domains.
 */
object FallbackDomainsLogger : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        Logger.w("fallback domains are used $it")
    }
}
