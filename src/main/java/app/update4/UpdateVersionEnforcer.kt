/*
 * Decides whether an app update is required or merely available. checkUpdateAvailable watches the
 * preference key that markUpdateShown writes, and depending on the mapped value it asks Play for a
 * newer version code. checkUpdateRequired combines the repository's required and available
 * versions with the native version code. The delegated property and the observed key must stay the
 * same key, or writes will not reach the watcher.
 */
package app.update4

import app.features.AppUpdateRepository
import app.prefs.UserPreferences
import app.prefs.longEntry
import app.prefs.observeLong
import app.product.AppInfo
import app.ui.getNativeUpdateInfo
import app.update2.VersionEnforcer
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class UpdateVersionEnforcer (
    private val storage: UserPreferences,
    private val updateRepository: AppUpdateRepository,
    private val appUpdateManager: AppUpdateManager,
    internal val deviceInfo: AppInfo
) : VersionEnforcer {

    companion object {
        private const val KEY_UPDATE_SHOWN_TS = "com.anchorfree.versionenforcer.VersionEnforcer.key_update_shown_ts"
        /**
         * 24 hours, which is 86,400,000 ms.
         */
        val UPDATE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24)
    }

    private var updateShownTs by storage.longEntry(key = KEY_UPDATE_SHOWN_TS)

    override fun markUpdateShown() {
        updateShownTs = System.currentTimeMillis()
    }

    override fun checkUpdateAvailable(): Observable<Boolean> {
        // switchMap drops an in-flight lookup when a newer mapped value arrives. Any error is
        // logged and ends the stream with a single false.
        return storage.observeLong(key = KEY_UPDATE_SHOWN_TS)
            .map(ShownTimestampMapper)
            .distinctUntilChanged()
            .switchMap(UpdateAvailabilityMapper(this@UpdateVersionEnforcer))
            .doOnError(CheckUpdateErrorLogger)
            .onErrorReturnItem(false)
            .doOnNext(UpdateAvailableLogger)
    }

    override fun checkUpdateRequired(): Completable {
        // onErrorReturn replaces a failed native lookup, so that source alone does not fail the
        // zip. The combined value is discarded, and only completion or error matters.
        return Single.zip(
            updateRepository.updateRequiredVersion,
            updateRepository.updateAvailableVersion,
            appUpdateManager.getNativeUpdateInfo()
                .map(UpdateVersionCodeMapper)
                .onErrorReturn(ErrorMapper),
            UpdateRequiredCombiner(this)
        )
            .doOnSuccess(UpdateRequiredLogger)
            .ignoreElement()
            .onErrorResumeNext(UpdateRequiredErrorMapper)
            .doOnSubscribe(UpdateRequiredSubscribeLogger)
    }

    internal fun newAppVersionObservable() = appUpdateManager
        .getNativeUpdateInfo()
        .map(NewerVersionChecker(this@UpdateVersionEnforcer))
        .toObservable()
}
