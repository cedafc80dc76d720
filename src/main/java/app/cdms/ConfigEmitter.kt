/*
 * Emits the repository's current config to a collector once, or returns without emitting when
 * getConfig gives null.
 */
package app.cdms

import com.anchorfree.hermes.data.dto.CdmsConfig
import kotlinx.coroutines.flow.FlowCollector

class ConfigEmitter(private val repository: CdmsConfigRepository) {

    suspend operator fun invoke(collector: FlowCollector<CdmsConfig>) {
        collector.emit(repository.getConfig() ?: return)
    }
}
