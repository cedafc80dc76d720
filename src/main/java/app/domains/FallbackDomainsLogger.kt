/*
 * Logs a warning with the fallback domain list emitted for a pool built without initial domains.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object FallbackDomainsLogger : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        Timber.w("fallback domains are used $it")
    }
}
