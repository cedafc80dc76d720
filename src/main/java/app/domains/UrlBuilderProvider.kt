package app.domains

import app.config2.ServiceAddresses
import timber.log.Timber
import debug.config.DebugConfigManager

class UrlBuilderProvider {

    fun urlBuilder(
        eliteDomainsRepository: DomainsProvider,
        debugPreferences: DebugConfigManager
    ): DomainsUrlBuilder {

        val debugDomain = debugPreferences.debugConfig.debugDomain ?: ServiceAddresses.apiUrl()
        // A debug domain (or the API address setting), when set, overrides everything; otherwise the rotating builder over the
        // repository's domains is used.
        return if (debugDomain != null) {
            Timber.i("elite uses debug domain: $debugDomain")
            DebugUrlBuilder(debugDomain)
        } else {
            RotatingUrlBuilder.create(eliteDomainsRepository.domains)
        }
    }
}
