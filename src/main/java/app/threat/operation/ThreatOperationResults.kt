/*
 * Turns a threat's Completable operation into an Observable that emits one result, with a null
 * error on completion or the caught error on failure.
 */
package app.threat.operation

import app.scan4.Threat
import app.scan4.ThreatOperationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

fun Completable.toThreatOperationResult(threat: Threat): Observable<ThreatOperationResult> {
    return andThen(Observable.just(ThreatOperationResult(threat, null)))
        .onErrorReturn(ThreatErrorMapper(threat))
}
