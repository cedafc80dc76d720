/*
 * Maps a domain list to the entry at the pool's index modulo the list size; index 5 over 3 domains
 * picks index 2.
 */
package app.domains

import io.reactivex.rxjava3.functions.Function

class CurrentDomainSelector(private val pool: DomainPool) : Function<List<String>, String> {

    override fun apply(domains: List<String>): String {
        // Stops the stream here, because the modulo below would divide by a zero size.
        if (domains.isEmpty()) {
            throw IllegalArgumentException("available domains are empty!")
        }
        return domains[pool.currentIndex % domains.size]
    }
}
