package app.sources

import app.debugconfig.ConfigObservable
import app.settings.DebugConfigSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/**
 * Converts the debug-config stream with asFlow so settings code receives an Flow.
 */
internal class DebugConfigAdapter(private val src: ConfigObservable) : DebugConfigSource {
    override fun observeUseDebugEmbeddedConfig(): Flow<Boolean> {
        return src.observeUseDebugEmbeddedConfig().asFlow()
    }
}
