/*
 * Turns the screen's event stream into DashboardUiData by combining repository streams with the
 * results of scan commands. Events fan out by type: error and connected events start a scan,
 * pauses stop it, disconnects reset it, resumes clear the permission prompt, and load-ad events
 * choose the native-ad stream. The stop and reset completables are merged into the output so they
 * run while the state is observed.
 */
package app.scan

import app.activity.BaseViewModel
import app.debugflags.LastScanRepository
import app.debugflags.ScanController
import app.debugflags.Idle
import app.debugflags.ScanProgressSource
import app.features2.NativeAdsRepository
import app.features2.RequiredStepRepository
import app.prefs.SafeBrowsingSettings
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

class ScanStateTransformer(
    private val lastScanUseCase: LastScanRepository,
    internal val scanToggleUseCase: ScanController,
    private val scanProgressUseCase: ScanProgressSource,
    internal val nativeAdsUseCase: NativeAdsRepository,
    private val authRequiredStepsUseCase: RequiredStepRepository,
    private val safeBrowsingSettings: SafeBrowsingSettings
) : BaseViewModel<TrackableEvent, DashboardUiData>() {

    override fun transform(upstream: Observable<TrackableEvent>): Observable<DashboardUiData> {
        val startScanActions = upstream
            .filter(ScanEventFilter)
            .flatMap(StartScanMapper(this))
            .doOnError(StartScanErrorLogger())

        // The leading false gives the flag a value at once, so the state can appear before any
        // scan starts.
        val resetScanActions = upstream.ofType(ResumedEvent::class.java)
            .map(ConstantFalseMapper)
            .startWithItem(false)

        val resetErrorAction = upstream.ofType(DisconnectedEvent::class.java)
            .flatMapCompletable(ResetScanMapper(this))
            .onErrorComplete()

        val stopScanActions = upstream.ofType(PausedEvent::class.java)
            .flatMapCompletable(StopScanMapper(this))
            .doOnError(StopScanErrorLogger())
            .onErrorComplete()

        val loadNativeAds = upstream.ofType(LoadScanningNativeAdUiEvent::class.java)
            .doOnNext(LoadAdsEventLogger)
            .switchMap(NativeAdsMapper(this))
            .startWithItem(Optional.absent<Any>())
            .doOnNext(NativeAdStreamLogger)

        // combineLatest emits only after every source has emitted once; the leading items on the
        // flag, the scan progress and the ads make three sources ready at once.
        return Observable.combineLatest(
            authRequiredStepsUseCase.requiredStepStream(),
            Observable.merge(startScanActions, resetScanActions),
            lastScanUseCase.isLastScanAvailableStream(),
            scanProgressUseCase.scanProgressStream().startWithItem(Idle),
            safeBrowsingSettings.isSafeBrowsingEnabledStream(),
            loadNativeAds,
            ScanStateCombiner,
        ).mergeWith(stopScanActions).mergeWith(resetErrorAction)
    }
}
