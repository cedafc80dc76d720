/*
 * Builds the file-writing Timber tree. It writes one log file at the given path, appends to it,
 * caps it with SIZE_LIMIT, and passes every line through RegexLogFormatter.
 */
package app.filelogger

import fr.bipi.tressence.file.FileLoggerTree.Builder
import fr.bipi.tressence.file.FileLoggerTree
import java.io.File

class FileLoggerFactory {

    fun getFileLogger(currentLogsFile: File): FileLoggerTree {
        return Builder()
            .withFileName(currentLogsFile.absolutePath)
            .withSizeLimit(SIZE_LIMIT)
            .withFileLimit(LIMIT)
            .withFormatter(RegexLogFormatter())
            .withMinPriority(MIN_PRIORITY)
            .appendToFile(true)
            .build()
    }

    companion object {
        private const val SIZE_LIMIT = 5_000_000
        private const val LIMIT = 1
        private const val MIN_PRIORITY = 2
        /**
         * Matches the "/(Class:line)#method thread >> [name]:" header, where group 2 is the
         * bracketed name. For example, "/(Foo:12)#bar 5 >> [Net]: hi" is rewritten to "/Net >>
         * hi".
         */
        val LOG_REGEXP = Regex("/(\\(.+\\))#.+ \\d+ >> \\[(.+)\\]:")
    }
}
