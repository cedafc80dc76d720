package app.domains

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Same message as FallbackDomainsLogger; attached by the pool built with initial domains.
 */
object FallbackDomainsAlternateLogger : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        Logger.w("fallback domains are used $it")
    }
}
