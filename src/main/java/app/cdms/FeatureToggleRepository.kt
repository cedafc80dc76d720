/*
 * Streams the feature toggle section from the section repository and enriches each emission with a
 * debug-log flag. mapLatest cancels unfinished work for a config once a newer one arrives. The
 * result is deduplicated by equals and shared through shareIn. Each call to featureToggleStream
 * builds a separate shared flow, so collectors share one upstream only when they collect the same
 * returned flow.
 */
package app.cdms

import timber.log.Timber
import app.config.FeatureToggleProvider
import app.data.FeatureToggleSection
import app.data.SectionRepository
import app.settings.UserCountrySource
import com.anchorfree.hermes.data.dto.FeatureToggleConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class FeatureToggleRepository(
    private val hermes: SectionRepository,
    private val userCountryRepository: UserCountrySource,
) : FeatureToggleProvider {

    override fun featureToggleStream(): Flow<FeatureToggleConfig> = hermes
        .getSectionFlow<FeatureToggleConfig>(FeatureToggleSection.INSTANCE)
        .mapLatest { featureToggleConfig: FeatureToggleConfig ->
            val userIso = userCountryRepository.userCountryIsoStream().first()
            // Read on each emission. A match with the embedded id means the embedded config is in
            // use.
            val isCommonConfig = hermes.getSectionId(FeatureToggleSection.INSTANCE)
            // Debug logs are also enabled when the embedded config is used in IR
            val isDebugLogAvailable = (featureToggleConfig.isDebugLogAvailable ||
                    (isCommonConfig == EMBEDDED_FEATURE_TOGGLE_CONFIG_ID && userIso == "IR"))
            // Example: flag false, section id feature_toggle_android_embedded and country IR gives
            // true. The same id with US keeps false.
            featureToggleConfig.copy(isDebugLogAvailable = isDebugLogAvailable)
        }
        .distinctUntilChanged()
        .onEach { Timber.d("feature toggle config updated") }
        .shareIn(GlobalScope, SharingStarted.WhileSubscribed(), replay = 0)

    companion object {
        const val EMBEDDED_FEATURE_TOGGLE_CONFIG_ID = "feature_toggle_android_embedded"
    }
}
