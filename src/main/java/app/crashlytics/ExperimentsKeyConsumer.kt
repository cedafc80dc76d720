/*
 * Writes each emitted experiment map into the ucr_experiments key, one entry's toString per line,
 * replacing the previous value.
 */
package app.crashlytics

import app.ui.state.ProgressState
import io.reactivex.rxjava3.functions.Consumer

internal class ExperimentsKeyConsumer(val daemon: CrashlyticsLogger) : Consumer<Map<String, ProgressState>> {
    override fun accept(it: Map<String, ProgressState>) {
        daemon.crashlytics.setCustomKey("ucr_experiments", it.entries.joinToString(separator = "\n"))
    }
}
