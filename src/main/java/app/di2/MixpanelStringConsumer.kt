/*
 * Sets each emitted string as the config's server URL, synchronized on the config object.
 */
package app.di2

import com.mixpanel.android.mpmetrics.MPConfig
import io.reactivex.rxjava3.functions.Consumer

class MixpanelStringConsumer(private val config: MPConfig) : Consumer<String> {
    override fun accept(it: String) {
        synchronized(config) {
            config.setServerURL(it)
        }
    }
}
