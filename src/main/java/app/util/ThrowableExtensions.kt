/*
 * Extension functions that delegate to Kotlin's standard Throwable helpers and add
 * reference-checked suppression and string rendering of stack traces.
 */
package app.util

import kotlin.addSuppressed as stdlibAddSuppressed
import kotlin.suppressedExceptions as stdlibSuppressedExceptions
import java.io.PrintStream
import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.addSuppressed(exception: Throwable) {
    // A throwable is never added as its own suppressed exception. The check compares references,
    // not equals().
    if (this !== exception) {
        this.stdlibAddSuppressed(exception)
    }
}

fun Throwable.getStackTrace(): Array<StackTraceElement> =
    stackTrace!!

fun Throwable.getSuppressedExceptions(): List<Throwable> =
    this.stdlibSuppressedExceptions

/**
 * Prints the full trace, with causes and suppressed exceptions as printStackTrace formats them,
 * into an in-memory writer and returns the text.
 */
fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

// the member functions of Throwable take precedence over these extensions
private inline fun Throwable.printStackTrace() = printStackTrace()

private inline fun Throwable.printStackTrace(writer: PrintWriter) = printStackTrace(writer)

private inline fun Throwable.printStackTrace(stream: PrintStream) = printStackTrace(stream)
