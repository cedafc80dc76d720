/*
 * Builds the safe-browsing screen state from UI events and repository streams. Toggle events save
 * the setting and emit whether to show the permission screen, while permission requests reset that
 * flag to false. Removal events delete whitelist entries and emit no state.
 */
package app.safebrowsing6

import app.activity.BaseViewModel
import app.prefs.SafeBrowsingSettings
import app.safebrowsing.PermissionsProvider
import app.safebrowsing.WhitelistRepository
import io.reactivex.rxjava3.core.Observable
import safebrowsing.SafeBrowsingToggle

class NorneZoViewModel(
    val safeBrowsingPermissionsUseCase: PermissionsProvider,
    val whitelistUseCase: WhitelistRepository,
    val safeBrowsingSettingsStorage: SafeBrowsingSettings,
    val featuresRepository: SafeBrowsingToggle
) : BaseViewModel<NorneZoEvent, NorneZoUiData>(null) {

    override fun transform(upstream: Observable<NorneZoEvent>): Observable<NorneZoUiData> {

        val removeWhitelistItem =
            upstream.ofType(WhitelistItemRemoveUiEvent::class.java)
                .flatMapCompletable(RemoveWhitelistEntryMapper(this))

        // Starts with false so combineLatest has a value for this slot before any toggle, and the
        // screen starts with the permission screen hidden.
        val safeBrowsingToggledTransformer =
            upstream.ofType(SafeBrowsingToggledUiEvent::class.java)
                .flatMap(SafeBrowsingToggleMapper(this))
                .mergeWith(
                    upstream.ofType(PermissionsRequestEvent::class.java)
                        .map(ConstantFalseMapper)
                )
                .startWithItem(false)

        // The whitelist starts empty for the same reason. The merged removal completable adds no
        // items, only its errors or completion.
        return Observable.combineLatest(
            whitelistUseCase.whitelistStream().startWithItem(emptyList()),
            safeBrowsingSettingsStorage.isSafeBrowsingEnabledStream(),
            featuresRepository.isSafeBrowsingFeatureActiveStream(),
            safeBrowsingToggledTransformer,
            SafeBrowsingStateCombiner
        ).mergeWith(removeWhitelistItem)
    }
}
