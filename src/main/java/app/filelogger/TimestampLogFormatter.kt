/*
 * Prefixes each message with a timestamp, a priority letter, the caller's class, line and method,
 * and the thread id, then ends it with a newline. The caller details come from a fixed depth of
 * the current thread's stack. For that reason format must run on the logging thread at a fixed
 * call depth, as it does inside AsyncLogTree.log.
 */
package app.filelogger

import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import fr.bipi.tressence.common.formatter.Formatter

class TimestampLogFormatter : Formatter {
    private val timeStamper: fr.bipi.tressence.common.time.TimeStamper = fr.bipi.tressence.common.time.TimeStamper("MM-dd HH:mm:ss:SSS")
    /**
     * A priority that is missing from this map prints as "null".
     */
    private val priorities = mapOf(
        VERBOSE to "V",
        DEBUG to "D",
        INFO to "I",
        WARN to "W",
        ERROR to "E",
        ASSERT to "WTF"
    )

    override fun format(priority: Int, tag: String?, message: String): String {
        // Frame of the original logging call site
        val stackTraceElement = Thread.currentThread().stackTrace[8]
        val timeStamp = timeStamper.getCurrentTimeStamp(System.currentTimeMillis())
        val threadId = Thread.currentThread().id
        return if (stackTraceElement.methodName.contains("logToTimber")) {
            "$timeStamp ${priorities[priority]}/NATIVE $threadId >> $message\n"
        } else {
            "$timeStamp ${priorities[priority]}/(${stackTraceElement.className}:${stackTraceElement.lineNumber})#${stackTraceElement.methodName} $threadId >> $message\n"
        }
    }
}
