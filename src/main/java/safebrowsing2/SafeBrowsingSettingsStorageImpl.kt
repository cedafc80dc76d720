/*
 * Stores safe browsing preferences and derives the enabled state from three sources: the feature
 * flag stream, the stored enabled key and the permissions stream. Banner and promo flags are
 * exposed as observed booleans. setSafeBrowsingEnabled reads the derived state once and hands it
 * to StateApplyConsumer, which receives this object.
 */
package safebrowsing2

import app.prefs.SafeBrowsingSettings
import app.prefs.UserPreferences
import app.prefs.getBoolean
import app.prefs.observeBoolean
import app.safebrowsing.PermissionsProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import safebrowsing.SafeBrowsingToggle

class SafeBrowsingSettingsStorageImpl(
        private val storage: UserPreferences,
        private val featuresRepository: SafeBrowsingToggle,
        private val safeBrowsingPermissionsUseCase: PermissionsProvider) : SafeBrowsingSettings {

    /**
     * This is a delegated property that reads and writes the boolean stored under
     * KEY_IS_SAFE_BROWSING_ENABLED.
     */
    var isSafeBrowsingEnabledPref by storage.getBoolean(KEY_IS_SAFE_BROWSING_ENABLED)

    companion object {
        const val KEY_SAFE_BROWSING_BANNER_SHOWN =
                "com.anchorfree.prefs.CommonPreferences.safe_browsing_banner_shown"
        const val KEY_SAFE_BROWSING_PROMO_SHOWN =
            "com.anchorfree.prefs.CommonPreferences.safe_browsing_promo_shown"
        const val KEY_IS_SAFE_BROWSING_ENABLED =
                "com.anchorfree.antiviruspreferences.AntivirusPreferencesSettingsStorage.is_safe_browsing_enabled"
    }

    /**
     * Both this method and syncSafeBrowsing write true, to the banner-shown key and the
     * promo-shown key respectively.
     */
    override fun resetSafeBrowsing() = storage.setValue(KEY_SAFE_BROWSING_BANNER_SHOWN, true)

    override fun syncSafeBrowsing() = storage.setValue(KEY_SAFE_BROWSING_PROMO_SHOWN, true)

    override fun isSafeBrowsingBannerShownStream(): Observable<Boolean> =
            storage.observeBoolean(KEY_SAFE_BROWSING_BANNER_SHOWN)

    override fun isSafeBrowsingPromoShownStream(): Observable<Boolean> =
        storage.observeBoolean(KEY_SAFE_BROWSING_PROMO_SHOWN)

    /**
     * combineLatest emits nothing until each of the three sources has emitted once, then emits
     * again on every change. AllTrueCombiner folds the three values into one, and
     * distinctUntilChanged drops repeats.
     */
    override fun isSafeBrowsingEnabledStream(): Observable<Boolean> =
            Observable.combineLatest(
                featuresRepository.isSafeBrowsingFeatureActiveStream(),
                storage.observeBoolean(KEY_IS_SAFE_BROWSING_ENABLED),
                safeBrowsingPermissionsUseCase.hasPermissionsStream,
                AllTrueCombiner.INSTANCE)
                .distinctUntilChanged()

    /**
     * Takes one current value, and StateApplyConsumer runs only if that value passes
     * BooleanMismatchPredicate(enabled). The Completable completes after that first value, or
     * never if the enabled stream emits nothing.
     */
    override fun setSafeBrowsingEnabled(enabled: Boolean): Completable =
        isSafeBrowsingEnabledStream()
            .take(1)
            .filter(BooleanMismatchPredicate(enabled))
            .doOnNext(StateApplyConsumer(this, enabled))
            .ignoreElements()

}
