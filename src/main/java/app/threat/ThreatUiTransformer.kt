/*
 * Splits incoming screen events by type into delete, ignore and un-ignore branches. Each branch
 * sends its threat to the matching call on the shared delegate. combineLatest then joins the
 * newest result of each branch into one ui data object.
 */
package app.threat

import app.activity.BaseViewModel
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import io.reactivex.rxjava3.core.Observable

class ThreatUiTransformer(private val resolveThreatDelegate: ThreatOperations) :
    BaseViewModel<ResolveThreatEvent, ResolveThreatUiData>(null) {
    override fun transform(upstream: Observable<ResolveThreatEvent>): Observable<ResolveThreatUiData> {

        // Starts with one empty result and adds another for each screen-start event. Because it is
        // merged into all three branches, the combine can emit at once, and each start resets
        // every slot.
        val eventConsumed = upstream.ofType(ScreenStartedEvent::class.java)
            .map(ScreenStartedResultMapper)
            .startWithItem(CompositeThreatOperationResult())

        val deleteResults = upstream.ofType(OnDeleteThreatClickUiEvent::class.java)
            .map(ThreatToListMapper).flatMap(ResolveThreatsMapper(resolveThreatDelegate))
            .mergeWith(eventConsumed)

        val ignoreResults = upstream.ofType(OnIgnoreThreatClickUiEvent::class.java)
            .map(IgnoreEventThreatMapper).flatMap(IgnoreThreatMapper(resolveThreatDelegate))
            .mergeWith(eventConsumed)

        val unIgnoreResults = upstream.ofType(OnUnIgnoreThreatClickUiEvent::class.java)
            .map(UnIgnoreEventThreatMapper).flatMap(UnIgnoreThreatMapper(resolveThreatDelegate))
            .mergeWith(eventConsumed)

        val result = Observable.combineLatest(
            deleteResults,
            ignoreResults,
            unIgnoreResults,
            ResolveThreatUiDataCombiner()
        )
        return result
    }

}
