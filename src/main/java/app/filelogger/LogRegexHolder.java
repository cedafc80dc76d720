/*
 * Exposes the shared log regex held by FileLoggerFactory's companion object.
 */
package app.filelogger;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class LogRegexHolder {

    @NotNull
    public final Regex getLOG_REGEXP() {
        return FileLoggerFactory.Companion.getLogRegexp();
    }
}
