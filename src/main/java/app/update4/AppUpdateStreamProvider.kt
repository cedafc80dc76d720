/*
 * Builds the stream of update-dialog states from two flags: whether an update is required and
 * whether one is available. Each flag starts as false and passes through HideAfterShown with the
 * dialog-shown flag. DialogVisibilityCombiner merges the two flags into an UpdateType, and
 * DialogStateResolver turns that type into an AppUpdateInfo. Each dialog-shown event also records
 * the time in the enforcer and pushes a NONE state.
 */
package app.update4

import app.features2.AppUpdateRepository
import app.features2.ToggleSource
import app.product.AppUpdateInfo
import app.update2.VersionEnforcer
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.Observable

class AppUpdateStreamProvider(
    val appUpdateManager: AppUpdateManager,
    val versionEnforcer: VersionEnforcer,
    private val appUpdateRestrictionsUseCase: ToggleSource
) : AppUpdateRepository {

    override fun appUpdateInfoStream(onUpdateDialogShownStream: Observable<Unit>): Observable<AppUpdateInfo> {
        val onUpdateDialogShown = onUpdateDialogShownStream
            .doOnNext(UpdateShownMarker(this@AppUpdateStreamProvider))
            .map(AlwaysTrueMapper)
            .startWithItem(false)

        // A completed check emits a plain marker, while a failure is emitted as its Throwable so
        // UpdateRequiredFilter can test it.
        val requiredOrFailure = versionEnforcer.checkUpdateRequired()
            .andThen(Observable.just(Any()))
            .onErrorReturn(ErrorIdentityMapper)

        val updateRequiredStream = requiredOrFailure
            .map(UpdateRequiredFilter)
            .startWithItem(false)
            .switchMap(HideAfterShown(onUpdateDialogShown))

        val updateAvailableStream = versionEnforcer.checkUpdateAvailable()
            .startWithItem(false)
            .switchMap(HideAfterShown(onUpdateDialogShown))

        // switchMapSingle drops a pending lookup when a newer dialog type arrives, so results
        // stay in order.
        return Observable.combineLatest(updateRequiredStream, updateAvailableStream, DialogVisibilityCombiner)
            .doOnNext(DialogTypeLogger)
            .switchMapSingle(DialogStateResolver(this@AppUpdateStreamProvider))
            .mergeWith(onUpdateDialogShownStream.map(NoneDialogStateMapper))
            .distinctUntilChanged()
    }

    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }
}
