/*
 * Maps any trigger value, which it ignores, to a new stream of settings maps that the view model
 * builds from three sources.
 */
package app.safebrowsing3

import app.events.tracking.SettingsUiState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

class SettingsStreamFactory(
    private val repository: SafeBrowsingSettingsViewModel,
    private val stream: Observable<Set<String>>,
) : Function<Any, ObservableSource<Map<String, SettingsUiState>>> {
    override fun apply(it: Any): ObservableSource<Map<String, SettingsUiState>> {
        // combineLatest emits nothing until each source has emitted once. After that it recomputes
        // on every new value, passing the latest three to createSafeBrowsingSettingsMap in the
        // order listed here.
        return Observable.combineLatest(
            repository.settingsStorage.isSafeBrowsingEnabledStream(),
            repository.safeBrowsingFeatureToggleUseCase.isSafeBrowsingAvailable(),
            stream,
            Function3(repository::createSafeBrowsingSettingsMap)
        )
    }
}
