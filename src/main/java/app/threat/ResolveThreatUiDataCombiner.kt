package app.threat

import app.threat.operation.CompositeThreatOperationResult
import io.reactivex.rxjava3.functions.Function3

/** Packs the latest delete, ignore and restore results, in that order, into the sheet's data. */
class ResolveThreatUiDataCombiner :
    Function3<CompositeThreatOperationResult, CompositeThreatOperationResult, CompositeThreatOperationResult, ResolveThreatUiData> {
    override fun apply(
        deleteResult: CompositeThreatOperationResult,
        ignoreResult: CompositeThreatOperationResult,
        unIgnoreResult: CompositeThreatOperationResult
    ) = ResolveThreatUiData(deleteResult, ignoreResult, unIgnoreResult)
}
