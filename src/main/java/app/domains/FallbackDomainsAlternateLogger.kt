/*
 * Logs a warning with the fallback domain list when a pool built with initial domains emits it.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object FallbackDomainsAlternateLogger : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        Timber.w("fallback domains are used $it")
    }
}
