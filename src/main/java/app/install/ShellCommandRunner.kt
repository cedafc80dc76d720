/*
 * Runs a shell command and returns its standard output as one parsed entry per line, in order.
 */
package app.install

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

fun execute(command: String, parse: (String) -> String): List<String> {
    val commandRes = mutableListOf<String>()
    var reader: BufferedReader? = null
    try {
        val process: Process = Runtime.getRuntime().exec(command)
        reader = BufferedReader(
            InputStreamReader(process.inputStream)
        )
        var line: String? = reader.readLine()

        while (line != null) {
            commandRes.add(parse(line))
            line = reader.readLine()
        }
        // Output is read to the end before waiting for exit. Any failure is only logged, and the
        // lines read so far are returned, possibly none.
        process.waitFor()
    } catch (tr: Exception) {
        Timber.e(tr, "Process execution failed. Command: $command")
    } finally {
        try {
            reader?.close()
        } catch (e: IOException) {
            Timber.e(e, "Process execution failed. Command: $command")
        }
    }

    return commandRes
}
