/*
 * Rx BiFunction that pairs an enabled flag with the current set of browser URL resolvers.
 * JvmSuppressWildcards keeps the Set type free of wildcards so it matches the Java interface
 * signature.
 */
package safebrowsing2

import app.safebrowsing.BrowserUrlResolver
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

internal object PairCombiner : BiFunction<Boolean, Set<@JvmSuppressWildcards BrowserUrlResolver>, Pair<Boolean, Set<BrowserUrlResolver>>> {
    override fun apply(enabled: Boolean, resolvers: Set<BrowserUrlResolver>) =
        enabled to resolvers
}
