/*
 * Builds the domain set by zipping the domains read from the EliteConfig section with the embedded
 * fallback source. A failed section read is logged and replaced with an empty list, so the zip can
 * still complete using the fallback alone.
 */
package app.hermes

import app.data.EliteConfigSection
import com.anchorfree.hermes.data.dto.EliteConfig
import app.domains.DomainsProvider
import app.sections.SectionRepository
import com.anchorfree.eliteapi.urlbuilder.Domains
import io.reactivex.rxjava3.core.Single

class DomainsRepository(
    private val hermes: SectionRepository,
    private val fallbackRepository: EmbeddedDomainsSource
) : DomainsProvider {
    override fun getDomains(): Single<Domains> {
        val fallback = fallbackRepository.getDomains()
        // Only the first emitted config is used. If the section completes without emitting,
        // firstOrError signals an error, and the chain then yields an empty list.
        return Single.zip<List<String>, Domains, Domains>(
            hermes.getSectionObservable<EliteConfig>(EliteConfigSection.INSTANCE)
                .map(DomainsExtractor)
                .firstOrError()
                .doOnError(DomainsErrorLogger)
                .onErrorReturnItem(emptyList()),
            fallback,
            DomainsZipper
        )
    }
}
