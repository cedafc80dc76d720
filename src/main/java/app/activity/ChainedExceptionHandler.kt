/*
 * Calls the given handler, then the default handler captured at construction, if one existed.
 */
package app.activity

class ChainedExceptionHandler(
    private val customHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        customHandler.uncaughtException(t, e)
        defaultHandler?.uncaughtException(t, e)
    }
}
