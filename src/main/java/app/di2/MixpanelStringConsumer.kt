package app.di2

import io.reactivex.rxjava3.functions.Consumer

class MixpanelStringConsumer(private val owner: TrackingManager) : Consumer<String> {
    override fun accept(it: String) {
        val config = owner.mpConfig
        // Writes under the config's own lock; readers must lock the same object.
        synchronized(config) {
            config.k = it
        }
    }
}
