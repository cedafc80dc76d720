package app.filelogger

import bk.a_2

/**
 * Priority and tag are ignored; only the message is rewritten.
 */
internal class RegexLogFormatter : a_2 {

    override fun format(priority: Int, tag: String?, message: String): String {
        return FileLoggerFactory.LOG_REGEXP
            .replace(message, LogMessageRewriter.REWRITER)
    }
}
