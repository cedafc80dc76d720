/*
 * Reads the config from the repository's data source and, when one exists, refreshes the URL list
 * before emitting it wrapped with no sections.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig
import kotlinx.coroutines.flow.FlowCollector

class FetchConfigSuspend(
  private val repository: HermesConfigRepository,
) {

  suspend operator fun invoke(collector: FlowCollector<DebuggableConfig>) {
    val config = repository.cdmsConfigDataSource.getConfig()
    // A null config ends the call without emitting anything.
    if (config != null) {
      repository.updateUrlList(config)
      commitValue(collector, config)
    }
  }

  private suspend fun commitValue(
    collector: FlowCollector<DebuggableConfig>,
    fetchedConfig: CdmsConfig,
  ) {
    // Fetched configs carry an empty section set.
    collector.emit(DebuggableConfig(emptySet(), fetchedConfig))
  }
}
