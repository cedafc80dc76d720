/*
 * Holds one shared empty ConnectionRatingSurveyProvider, built when the class loads; getEMPTY
 * returns that same instance on every call, reached through
 * ConnectionRatingSurveyProvider.Companion.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class ConnectionRatingSurveyCompanion {
    @NotNull
    private static final ConnectionRatingSurveyProvider EMPTY = new EmptyConnectionRatingSurvey();
    public static final ConnectionRatingSurveyCompanion INSTANCE = new ConnectionRatingSurveyCompanion();

    @NotNull
    public final ConnectionRatingSurveyProvider getEMPTY() {
        return EMPTY;
    }
}
