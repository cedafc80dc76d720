/*
 * Maps an UpdateConfig2 to the version it reports as required for an update.
 */
package app.hermes

import app.model.UpdateConfig2
import io.reactivex.rxjava3.functions.Function

internal object ConfigVersionMapper : Function<UpdateConfig2, Int> {
    override fun apply(it: UpdateConfig2) = it.getUpdateRequiredVersion()
}
