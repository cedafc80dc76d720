/*
 * Error handler that throws IllegalStateException for any error it receives.
 */
package app.ui

object UnreachableErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error("should not be reachable")
    }
}
