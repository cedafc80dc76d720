/*
 * On an uncaught exception, stops all trackers, swallowing any failure from stop.
 */
package tracking.source

public class UcrShutdownHandler(
    private val ucr: UcrDispatcher
) : Thread.UncaughtExceptionHandler{
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { ucr.stop() }
    }
}
