/*
 * Advances the pool's index when the reported domain is the one at the current position. The match
 * ignores every slash, so "a.com/" matches "a.com".
 */
package app.domains

import io.reactivex.rxjava3.functions.Consumer

class DomainUnreachableUpdater(
    private val pool: DomainPool,
    private val domain: String
) : Consumer<List<String>> {
    override fun accept(domains: List<String>) {
        // The emptiness check guards the modulo against a zero size.
        if (domains.isNotEmpty()
            && domains[pool.currentIndex % domains.size].replace("/", "") == domain.replace("/", "")
        ) {
            pool.currentIndex++
        }
    }
}
