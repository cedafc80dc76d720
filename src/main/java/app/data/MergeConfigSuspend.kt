/*
 * Merges a config response into the latest config in the repository's flow, publishes the result
 * with its sections, then stores it.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig
import com.anchorfree.hermes.data.dto.CdmsConfigResponse
import kotlinx.coroutines.flow.first
import tracking.source.CdmsSource
import timber.log.Timber

class MergeConfigSuspend(
  private val repository: HermesConfigRepository,
  private val response: CdmsConfigResponse,
  private val sections: Set<ConfigSection>,
) {

  suspend operator fun invoke(): CdmsConfig {
    // With no replayed value, the base is an empty config built from the response's request
    // interval.
    val oldConfig = repository.innerConfigFlow.replayCache.lastOrNull()?.config
      ?: CdmsConfig(response.requestInterval, SectionList(emptyMap(), emptyMap(), emptyMap()))

    // The merged config is tagged with the CDMS source.
    val newConfig = oldConfig.withConfigResponse(response, CdmsSource.SOURCE_CDMS)
    Timber.v("we merged original config, source = ${oldConfig.source}, with a new one")
    // Emitting comes before storing, so subscribers get the new config even if storing then
    // throws.
    repository.innerConfigFlow.emit(DebuggableConfig(sections, newConfig))
    repository.cdmsConfigDataSource.storeConfig(newConfig)
    Timber.d("Successfully fetched hermes config!")
    return newConfig
  }
}
