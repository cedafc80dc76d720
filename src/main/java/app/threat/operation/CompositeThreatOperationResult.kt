/*
 * Combines one or more threat operation results with a UI state and error, built from a single
 * result or from a list. The init check rejects SUCCESS or ERROR with no results, so those states
 * need at least one result.
 */
package app.threat.operation

import app.scan4.ThreatOperationResult
import resultstate.ResultState
import resultstate.StatefulUiData

data class CompositeThreatOperationResult(
    val threatResults: List<ThreatOperationResult> = emptyList(),
    private val state: ResultState = ResultState.IDLE,
    private val error: Throwable? = null
) : StatefulUiData(state, error) {
    init {
        if (state == ResultState.SUCCESS || state == ResultState.ERROR) {
            check(threatResults.isNotEmpty()) { "Threat results shouldn't be empty when SUCCESS or ERROR" }
        }
    }

    companion object {
        fun fromOneResult(result: ThreatOperationResult): CompositeThreatOperationResult {
            return CompositeThreatOperationResult(
                listOf(result),
                when (result.isSuccess()) {
                    true -> ResultState.SUCCESS
                    else -> ResultState.ERROR
                },
                result.error
            )
        }

        fun fromResultList(results: List<ThreatOperationResult>): CompositeThreatOperationResult {
            // The first failed result makes the state ERROR and supplies the error, and errors
            // from later failures are dropped. An empty list gives SUCCESS, which the init check
            // then rejects.
            val unSuccessfulResult = results.firstOrNull { !it.isSuccess() }
            return CompositeThreatOperationResult(
                results,
                when (unSuccessfulResult) {
                    null -> ResultState.SUCCESS
                    else -> ResultState.ERROR
                },
                unSuccessfulResult?.error
            )
        }
    }
}
