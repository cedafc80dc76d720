/*
 * RxJava Function4 that packs four values, in order a list, two CompositeThreatOperationResults
 * and a Guava Optional, into an IgnoredThreatsUiData.
 */
package app.events.core;

import com.google.common.base.Optional;

import app.threat.operation.CompositeThreatOperationResult;

import io.reactivex.rxjava3.functions.Function4;

import java.util.List;

public final class EventCombiner implements Function4<Object, Object, Object, Object, IgnoredThreatsUiData> {

    @Override // io.reactivex.rxjava3.functions.Function4
    public final IgnoredThreatsUiData apply(Object list, Object compositeThreatOperationResult, Object compositeThreatOperationResult2, Object extra) {
        // Casts are unchecked, so an argument of the wrong type or position throws
        // ClassCastException here.
        return new IgnoredThreatsUiData((List) list, (CompositeThreatOperationResult) compositeThreatOperationResult, (CompositeThreatOperationResult) compositeThreatOperationResult2, (Optional) extra);
    }
}
