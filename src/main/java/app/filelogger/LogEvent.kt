/*
 * One already formatted log line with its priority and optional throwable, handed from
 * AsyncLogTree.log to its collector.
 */
package app.filelogger

internal class LogEvent(
    val priority: Int,
    val message: String,
    val t: Throwable?
)
