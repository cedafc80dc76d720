/*
 * Merges the section domains with the fallback's dom list into one Domains value, throwing when
 * both lists are empty and logging the result otherwise.
 */
package app.hermes

import timber.log.Timber.Forest
import com.anchorfree.eliteapi.urlbuilder.Domains
import io.reactivex.rxjava3.functions.BiFunction

internal object DomainsZipper : BiFunction<List<String>, Domains, Domains> {
    override fun apply(
        primary: List<String>,
        fallback: Domains
    ): Domains {
        val domains = Domains(primary, fallback.dom)
        if (domains.dom.isEmpty() && domains.planB.isEmpty()) {
            // error() throws IllegalStateException inside the zip function, so the subscriber of
            // getDomains receives it as an error signal.
            error("both primary and fallback domains are empty!")
        }

        with(Forest) {
            i("Domains:\nMain: ${domains.dom}\nFallback:${domains.planB}")
        }

        return domains
    }
}
