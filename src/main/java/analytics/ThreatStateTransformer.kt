/*
 * Turns a stream of screen events into scan-results screen state by combining the last scan, three
 * threat operation results, scan availability and native ads into one ScanResultsUiData per
 * change. Delete-all, single delete and ignore events each drive their own operation stream. Each
 * of those streams is reset to an empty result on every DataEvent. Ready events only mark the last
 * scan as shown, as a side effect.
 */
package analytics

import app.features2.NativeAdsRepository
import app.scan.ExtendedScanResult
import app.debugflags.LastScanRepository
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import app.activity.BaseViewModel
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function6
import timber.log.Timber

class ThreatStateTransformer(
  private val lastScanUseCase: LastScanRepository,
  private val resolveThreatDelegate: ThreatOperations,
  private val nativeAdsUseCase: NativeAdsRepository,
) : BaseViewModel<AbstractEvent, ScanResultsUiData>(null) {

  override fun transform(upstream: Observable<AbstractEvent>): Observable<ScanResultsUiData> {
    // Each ReadyEvent triggers a separate write to mark the last scan as shown, and none of these
    // writes add items to the output.
    val displayLastScanAsShownStream = upstream.ofType(ReadyEvent::class.java)
        .flatMapCompletable {
          lastScanUseCase.setLastScanAsShown()
        }
    // Emits an empty result first so each threat stream has a value at once, because combineLatest
    // emits nothing until all six sources have emitted.
    val clearOperationResultStream =
      upstream.ofType(DataEvent::class.java)
        .map { CompositeThreatOperationResult() }
        .startWithItem(CompositeThreatOperationResult())
    val resolveThreat1StateStream =
      upstream.ofType(OnDeleteAllThreatsClickUiEvent::class.java)
        .map(OnDeleteAllThreatsClickUiEvent::threats)
        .flatMap(resolveThreatDelegate::resolveThreats)
        .mergeWith(clearOperationResultStream)
    val resolveThreat2StateStream =
      upstream.ofType(OnDeleteThreatClickUiEvent::class.java)
        .map { listOf(it.threat) }
        .flatMap(resolveThreatDelegate::resolveThreats)
        .mergeWith(clearOperationResultStream)
    val resolveThreat3StateStream =
      upstream.ofType(OnIgnoreThreatClickUiEvent::class.java)
        .map(OnIgnoreThreatClickUiEvent::threat)
        .flatMap(resolveThreatDelegate::ignoreThreat)
        .mergeWith(clearOperationResultStream)
    // Starts with absent so the screen state can emit before any ad loads.
    val loadAdsEventStream =
      upstream.ofType(LoadResultsNativeAdUiEvent::class.java)
        .doOnNext { loadAdsEvent ->
          Timber.d(
            "loadAdsEventStream :: ${loadAdsEvent}"
          )
        }
        .switchMap {
          // switchMap drops the previous ad subscription when a new load event arrives.
          nativeAdsUseCase.observeNativeAds(
            it.placementId,
            it.adTrigger,
            it.refreshInterval
          )
        }
        .startWithItem(Optional.absent())
        .doOnNext { adContainer ->
          Timber.d("nativeAdStream :: $adContainer")
        }

    // The merged completable emits no items; it only performs the shown-marking and passes on its
    // errors.
    return Observable.combineLatest(
      lastScanUseCase.lastScanResultStream(),
      resolveThreat1StateStream,
      resolveThreat2StateStream,
      resolveThreat3StateStream,
      lastScanUseCase.isLastScanAvailableStream(),
      loadAdsEventStream,
      Function6<ExtendedScanResult,
          CompositeThreatOperationResult,
          CompositeThreatOperationResult,
          CompositeThreatOperationResult,
          Boolean,
          Optional<NativeAdsContainer>,
          ScanResultsUiData> { lastScanResult, resolveThreat1State, resolveThreat2State,
                               resolveThreat3State, isLastScanAvailable, nativeAds ->
        ScanResultsUiData(
            lastScanResult,
            resolveThreat1State,
            resolveThreat2State,
            resolveThreat3State,
            isLastScanAvailable,
            nativeAds
        )
      }
    )
        .mergeWith(displayLastScanAsShownStream)
  }
}
