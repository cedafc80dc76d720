/*
 * Debug-logs a version summary, such as UpdateRequiredCombiner's, under a no-update-required
 * prefix.
 */
package app.update4

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object UpdateRequiredLogger : Consumer<String> {
    override fun accept(versions: String) {
        Timber.d("no update required: $versions")
    }
}
