/*
 * Wraps any throwable as the cause of a new RuntimeException.
 */
package app.ui

internal object RuntimeExceptionWrapper : (Throwable) -> Throwable {

    override fun invoke(it: Throwable): Throwable = RuntimeException(it)
}
