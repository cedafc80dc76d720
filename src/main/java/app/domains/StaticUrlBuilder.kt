/*
 * DomainsUrlBuilder for one fixed domain: every build gives the same base URL, and domain updates
 * and unreachable reports are ignored.
 */
package app.domains

import com.anchorfree.eliteapi.urlbuilder.Domains
import io.reactivex.rxjava3.core.Single

open class StaticUrlBuilder(private val domain: String) : DomainsUrlBuilder {

    override fun addDomains(
        domains: Domains
    ) {
        // no-op
    }

    override fun build(
        encryptionMode: String
    ): Single<String> {
        // Same shape as UrlBuilderFunction's output, but always for the constructor's domain.
        return Single.just("https://$domain/api/1/$encryptionMode/")
    }

    override fun urlIsNotReachable(url: String) = Unit
}
