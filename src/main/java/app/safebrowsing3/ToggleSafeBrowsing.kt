/*
 * Turns a setting-toggled event into a Single of Unit.
 */
package app.safebrowsing3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ToggleSafeBrowsing(
    private val repository: SafeBrowsingSettingsViewModel,
) : Function<SettingToggledEvent, SingleSource<out Unit>> {
    override fun apply(it: SettingToggledEvent): SingleSource<out Unit> {
        return when {
            // Only the safe browsing button dispatches, and the dispatch runs on subscription
            // rather than when apply is called. Any other setting name completes at once, and
            // toSingleDefault turns either completion into Unit.
            it.settingName == "btn_safebrowsing" ->
                Completable.fromAction { repository.dispatch(it) }
            else -> Completable.complete()
        }.toSingleDefault(Unit)
    }
}
