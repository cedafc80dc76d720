package app.di2

import io.reactivex.rxjava3.functions.Consumer

class MixpanelListConsumer(private val owner: TrackingManager) : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        val config = owner.mpConfig
        // Writes under the config's own lock; readers must lock the same object.
        synchronized(config) {
            config.l = it
        }
    }
}
