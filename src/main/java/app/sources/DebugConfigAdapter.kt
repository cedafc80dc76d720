package app.sources

import app.debugconfig.ConfigObservable
import app.settings.DebugConfigSource
import rn.o_2
import vn.asFlow

/**
 * Converts the debug-config stream with asFlow so settings code receives an o_2.
 */
internal class DebugConfigAdapter(private val src: ConfigObservable) : DebugConfigSource {
    override fun observeUseDebugEmbeddedConfig(): o_2<Boolean> {
        return src.observeUseDebugEmbeddedConfig().asFlow()
    }
}
