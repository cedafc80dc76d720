/*
 * Replacement function for LOG_REGEXP matches that keeps only the bracketed name and yields "/name
 * >>". REWRITER is the one shared instance.
 */
package app.filelogger

internal class LogMessageRewriter : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        return "/${result.groupValues[2]} >>"
    }

    companion object {
        internal val REWRITER = LogMessageRewriter()
    }
}
