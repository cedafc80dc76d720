/*
 * Pairs a threat with the error from an operation on it, if any.
 */
package app.scan4

data class ThreatOperationResult(
    val threat: Threat,
    val error: Throwable?,
) {
    fun isSuccess(): Boolean = error == null
}
