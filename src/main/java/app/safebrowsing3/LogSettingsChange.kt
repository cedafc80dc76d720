/*
 * Logs each settings map it receives at debug level through Timber; it changes no state and passes
 * nothing on.
 */
package app.safebrowsing3

import app.events.tracking.SettingsUiState
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object LogSettingsChange : Consumer<Map<String,SettingsUiState>> {
    override fun accept(it: Map<String, SettingsUiState>) {
        Timber.d("settings were changed: $it")
    }
}
