/*
 * Adapts a FeatureToggle to a Boolean that tells whether DEBUG_LOGS is available, for use as an Rx
 * map function.
 */
package app.filelogger

import app.featuretoggle.FeatureToggle
import com.anchorfree.architecture.featuretoggle.Feature
import io.reactivex.rxjava3.functions.Function

internal object DebugLogsAvailability : Function<FeatureToggle, Boolean> {
    override fun apply(it: FeatureToggle): Boolean = it.isAvailable(Feature.DEBUG_LOGS)
}
