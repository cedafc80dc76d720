/*
 * Strips caller details from each line by rewriting LOG_REGEXP matches with LogMessageRewriter;
 * the priority and tag are ignored.
 */
package app.filelogger

import fr.bipi.tressence.common.formatter.Formatter

internal class RegexLogFormatter : Formatter {

    override fun format(priority: Int, tag: String?, message: String): String {
        return FileLoggerFactory.LOG_REGEXP
            .replace(message, LogMessageRewriter.REWRITER)
    }
}
