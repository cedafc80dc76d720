/*
 * Last stage of the buffered tree's stream: each message that survives throttling is unpacked and
 * written through processLog.
 */
package app.logging

import io.reactivex.rxjava3.functions.Consumer

internal class LogForwardConsumer constructor(private val tree: BufferedLogTree) : Consumer<LogMessage> {
    override fun accept(it: LogMessage) {
        val (priority, tag, message, throwable) = it

        tree.processLog(priority, tag, message, throwable)
    }
}
