/*
 * Snapshots the availability of every Feature constant under the emitted toggle into the
 * feature_toggles key. It writes one "NAME = true/false" line per feature in enum order and
 * overwrites the key on each emission.
 */
package app.crashlytics

import app.featuretoggle.FeatureToggle
import com.anchorfree.architecture.featuretoggle.Feature
import io.reactivex.rxjava3.functions.Consumer

internal class FeatureTogglesConsumer(val daemon: CrashlyticsLogger) : Consumer<FeatureToggle> {
    override fun accept(toggle: FeatureToggle) {
        val data = Feature.values()
            .joinToString(
                separator = "\n",
                transform = {
                    "${it.name} = ${toggle.isAvailable(it)}"
                }
            )
        daemon.crashlytics.setCustomKey("feature_toggles", data)
    }
}
