/*
 * Supplies domains from the locally bundled CDMS config instead of fetching them. getDomains wraps
 * the suspending lookup in an Rx Single, and the lookup loads the fallback config, takes the Elite
 * section out of it and builds a Domains value from that section's domain list. Any failure is
 * logged and then rethrown, so subscribers receive it as an error.
 */
package app.hermes

import app.cdms.ConfigSource
import app.data.EliteConfigSection
import app.data.HermesLogger
import app.domains.DomainsProvider
import com.anchorfree.eliteapi.urlbuilder.Domains
import com.anchorfree.hermes.data.dto.CdmsConfig
import com.anchorfree.hermes.data.dto.EliteConfig
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

class EmbeddedDomainsSource(
    private val localCdmsConfigSource: ConfigSource,
    private val hermesLogger: HermesLogger
) : DomainsProvider {
    // Reads the domains from the bundled fallback config.
    private suspend fun getEmbeddedDomains(): Domains {
        return try {
            hermesLogger.enabled = true
            val fallbackConfig = localCdmsConfigSource.getConfig()
                ?: throw IllegalArgumentException("Required value was null.")
            // A missing section makes requireNotNull throw IllegalArgumentException, which the
            // catch below logs and rethrows like any other failure.
            val section = requireNotNull((fallbackConfig as CdmsConfig).sectionList.getSection<EliteConfig>(EliteConfigSection.INSTANCE)) {
                "${EliteConfigSection.INSTANCE} section has to be in a fallback config"
            }
            // Only the primary list comes from the section; the backup list is always empty here.
            Domains(dom = (section as EliteConfig).domains, planB = emptyList())
        } catch (e: Throwable) {
            Timber.w(e, "Couldn't get an embedded SD config")
            throw e
        }
    }

    override fun getDomains(): Single<Domains> {
        return rxSingle {
            getEmbeddedDomains()
        }
    }
}
