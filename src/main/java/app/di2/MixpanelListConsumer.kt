package app.di2

import com.mixpanel.android.mpmetrics.MPConfig
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MixpanelListConsumer(private val config: MPConfig) : Consumer<List<String>> {
    override fun accept(it: List<String>) {
        // This Mixpanel SDK sends to one server URL (the main endpoint): the fallbacks are only
        // logged.
        synchronized(config) {
            Timber.d("tracking fallback endpoints: $it")
        }
    }
}
