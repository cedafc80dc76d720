/*
 * turns settings screen events into a stream of Settings states. Toggles go through a relay that
 * both saves the value and feeds a permission gate. The stored flag, toggles and permission
 * changes each rebuild the safe browsing map, which is combined with five other sources into each
 * state. Storage writes and seen marking run only while the returned stream is subscribed.
 */
package app.safebrowsing3

import app.activity.BaseViewModel
import app.debugflags.IgnoredThreatsSource
import app.events.tracking.SettingsUiState
import app.features.SeenFeaturesRepository
import app.features2.RequiredStepRepository
import app.prefs.AppearanceProvider
import app.prefs.SafeBrowsingSettings
import app.safebrowsing.PermissionsProvider
import app.safebrowsing.SafeBrowsingAvailability
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay3.PublishRelay
import safebrowsing.SafeBrowsingToggle
import timber.log.Timber

class SafeBrowsingSettingsViewModel(
    private val safeBrowsingPermissionsUseCase: PermissionsProvider,
    private val settingsStorage: SafeBrowsingSettings,
    private val safeBrowsingFeatureToggleUseCase: SafeBrowsingAvailability,
    internal val seenFeaturesRepository: SeenFeaturesRepository,
    private val ignoredThreatsUseCase: IgnoredThreatsSource,
    private val featuresRepository: SafeBrowsingToggle,
    private val authRequiredStepsUseCase: RequiredStepRepository,
    private val appAppearanceStorage: AppearanceProvider
) : BaseViewModel<TrackableEvent, Settings>() {

    /**
     * hot relay with no replay, so a toggle accepted while nothing subscribes is lost; both
     * subscribers receive each value.
     */
    private val setSafeBrowsingEnabledRelay = PublishRelay.create<Boolean>()

    private fun emitSafeBrowsingEnabled(it: SettingToggledUiEvent) {
        setSafeBrowsingEnabledRelay.accept(it.isEnabled)
    }

    override fun transform(upstream: Observable<TrackableEvent>): Observable<Settings> {
        // a failing save ends the merged result stream with that error.
        val emitSafeBrowsingEnabledStream =
            setSafeBrowsingEnabledRelay
                .flatMapCompletable { isEnabled -> settingsStorage.setSafeBrowsingEnabled(isEnabled) }

        // the features shown on the screen are marked as seen once, shortly after it opens
        val markFeaturesSeen =
            upstream.ofType(SettingsScreenViewed::class.java)
                .delay(1, TimeUnit.SECONDS, appSchedulers.computation())
                .take(1)
                .flatMapCompletable { event -> seenFeaturesRepository.markFeaturesSeen(event.featuresViewed) }

        // pushes the toggle into the relay, then passes its value on so it also counts as a state
        // change.
        val safeBrowsingEnabledStateChanges =
            upstream.ofType(SettingToggledUiEvent::class.java)
                .flatMapSingle { event ->
                    Completable.fromAction { emitSafeBrowsingEnabled(event) }
                        .toSingleDefault(event.isEnabled)
                }

        // the items only signal a rebuild, so their values are ignored.
        val globalSafeBrowsingStateChanges =
            Observable.merge<Any>(
                safeBrowsingEnabledStateChanges,
                settingsStorage.isSafeBrowsingEnabledStream(),
                safeBrowsingPermissionsUseCase.hasPermissionsStream
            )

        // fromCallable runs again on each subscription, so every rebuild queries the repository
        // anew.
        val filteredSeenFeatures =
            Observable.fromCallable { setOf(BTN_SAFEBROWSING) }
                .flatMapSingle { features -> seenFeaturesRepository.filterUnseenFeatures(features) }

        // every state change rebuilds the settings map
        val safeBrowsingSettingsStream =
            globalSafeBrowsingStateChanges
                .startWithItem(Unit)
                .switchMap {
                    // nothing is emitted until all three sources have produced a value; the
                    // availability flag arrives as isFeatureActive.
                    Observable.combineLatest(
                            settingsStorage.isSafeBrowsingEnabledStream(),
                            safeBrowsingFeatureToggleUseCase.isSafeBrowsingAvailable(),
                            filteredSeenFeatures,
                            ::createSafeBrowsingSettingsMap
                    )
                }
                .doOnNext { Timber.d("safe browsing settings: %s", it) }

        // true only when enabling is requested while hasPermissions is false at that moment;
        // EmptyTrackableEvent resets it, and the starting false lets the combined state emit
        // before any toggle.
        val accessGateStream =
            setSafeBrowsingEnabledRelay
                .map { isEnabled -> isEnabled && !safeBrowsingPermissionsUseCase.hasPermissions() }
                .mergeWith(upstream.ofType(EmptyTrackableEvent::class.java).map { false })
                .startWithItem(false)

        // no state appears until all six sources have emitted; the ignored threats list counts
        // only by its size.
        val settingsStream: Observable<Settings> =
            Observable.combineLatest(
                authRequiredStepsUseCase.requiredStepStream(),
                safeBrowsingSettingsStream,
                featuresRepository.isSafeBrowsingFeatureActiveStream(),
                ignoredThreatsUseCase.ignoredThreatsStream().map { it.size },
                accessGateStream,
                appAppearanceStorage.appAppearanceStream,
                SettingsStateFactory
            )

        // the completables add no items but keep the side effects alive while settings are
        // observed.
        val result =
            settingsStream
                .mergeWith(markFeaturesSeen)
                .mergeWith(emitSafeBrowsingEnabledStream)

        return result
    }

    companion object {

        private const val BTN_SAFEBROWSING = "btn_safebrowsing"

        /**
         * returns an empty map when the feature is inactive, otherwise one entry keyed by the
         * state's name; for example true, true, {"btn_safebrowsing"} gives one enabled entry whose
         * last flag is true.
         */
        fun createSafeBrowsingSettingsMap(
            isSafeBrowsingEnabled: Boolean,
            isFeatureActive: Boolean,
            seenFeatures: Set<String>
        ): Map<String, SettingsUiState> {
            val safeBrowsingUiState =
                SettingsUiState(
                    BTN_SAFEBROWSING,
                    BTN_SAFEBROWSING,
                    isSafeBrowsingEnabled,
                    seenFeatures.contains(BTN_SAFEBROWSING)
                )

            return setOfNotNull(
                safeBrowsingUiState.takeIf { isFeatureActive }
            ).map { it.name to it }.toMap()
        }
    }
}
