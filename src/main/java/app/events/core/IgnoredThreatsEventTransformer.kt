/*
 * Turns the ignored-threats screen's event stream into UI state. Events are split by type. Delete
 * and un-ignore clicks run threat operations, and a DefaultEvent replaces both operation results
 * with empty ones. Ad-load events switch to a new native-ad stream. combineLatest then joins these
 * streams with the ignored-threats source, so each emission holds the newest value of all four.
 */
package app.events.core

import app.activity.BaseViewModel
import app.debugflags.IgnoredThreatsSource
import app.features2.NativeAdsRepository
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

class IgnoredThreatsEventTransformer(
    private val ignoredThreatsUseCase: IgnoredThreatsSource,
    private val resolveThreatDelegate: ThreatOperations,
    val nativeAdsUseCase: NativeAdsRepository
) : BaseViewModel<DefaultEventBase, IgnoredThreatsUiData>() {

    override fun transform(
        upstream: Observable<DefaultEventBase>
    ): Observable<IgnoredThreatsUiData> {
        // Seeded with an empty result so combineLatest can emit before any click. The same stream
        // is merged into both operation streams, so one DefaultEvent resets both.
        val eventConsumed = upstream
            .ofType(DefaultEvent::class.java)
            .map(EventConsumedMapper)
            .startWithItem(CompositeThreatOperationResult())
        val deleteThreatResult = upstream
            .ofType(OnDeleteThreatClickUiEvent::class.java)
            .map(DeleteThreatMapper)
            .flatMap(ResolveThreatsMapper(resolveThreatDelegate))
            .mergeWith(eventConsumed)
        val unIgnoreThreatResult = upstream
            .ofType(OnUnIgnoreThreatClickUiEvent::class.java)
            .map(UnIgnoreThreatMapper)
            .flatMap(UnIgnoreThreatFlatMapper(resolveThreatDelegate))
            .mergeWith(eventConsumed)
        // switchMap drops the previous ad subscription when a new load event arrives. absent() is
        // the starting value, so the combined state can emit before any ad has loaded.
        val nativeAdStream = upstream
            .ofType(LoadIgnoredThreatNativeAdUiEvent::class.java)
            .doOnNext(LoadAdsLogger)
            .switchMap(NativeAdsLoader(this))
            .startWithItem(Optional.absent<Any>())
            .doOnNext(NativeAdStreamLogger)
        // Emits only after every source has emitted at least once. The three derived streams all
        // start with a value, so the ignored-threats source decides when the first state appears.
        return Observable.combineLatest(
            ignoredThreatsUseCase.ignoredThreatsStream(),
            deleteThreatResult,
            unIgnoreThreatResult,
            nativeAdStream,
            EventCombiner()
        )
    }
}
