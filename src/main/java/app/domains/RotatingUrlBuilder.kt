/*
 * Builds API base URLs from the domain that DomainPool currently gives, and reports failing URLs
 * back to the pool by host. Choosing and storing domains is left to DomainPool. This class formats
 * the URL and turns a full URL into a host.
 */
package app.domains

import timber.log.Timber
import com.anchorfree.eliteapi.urlbuilder.Domains
import io.reactivex.rxjava3.core.Single
import java.net.URL

internal class RotatingUrlBuilder(private val domainPool: DomainPool) : DomainsUrlBuilder {

    override fun addDomains(domains: Domains) {
        domainPool.replaceDomains(domains)
    }

    override fun build(encryptionMode: String): Single<String> {
        // Each domain the pool emits goes through UrlBuilderFunction to become the base URL.
        return domainPool.getCurrentDomain().map(UrlBuilderFunction(encryptionMode))
    }

    override fun urlIsNotReachable(url: String) {
        // URL(url) throws on a malformed string. runCatching logs the failure, so callers never
        // get an exception from here.
        runCatching {
            Timber.w("$url domain is unreachable")
            domainPool.setDomainUnreachable(URL(url).host)
        }.onFailure { exception ->
            Timber.e(exception.message, exception)
        }
    }

    companion object {
        fun create(
            fallbackDomainsSource: Single<Domains>,
        ): RotatingUrlBuilder {
            // Each call wires a new pool over the given fallback domain source.
            val domainPool = DomainPool(fallbackDomainsSource)
            return RotatingUrlBuilder(domainPool)
        }
    }
}
