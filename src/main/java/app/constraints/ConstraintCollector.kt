package app.constraints

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first state that differs from [ConstraintUnset], or [ConstraintUnset] if there is none.
 */
class ConstraintCollector : suspend (FlowCollector<ScanResultsCompanion>, Array<ScanResultsCompanion?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ScanResultsCompanion>, emittedValues: Array<ScanResultsCompanion?>) {
    // The first slot not equal to ConstraintUnset wins, so array order sets priority; a null slot
    // also counts as differing.
    val result = emittedValues.find { it != ConstraintUnset }
        ?: ConstraintUnset
    collector.emit(result)
  }
}
