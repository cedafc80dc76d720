/*
 * Default provider behind ConnectionRatingSurveyCompanion.getEMPTY: it returns
 * ConnectionRatingSurvey's own EMPTY value straight away, so callers never suspend and the
 * continuation is never used.
 */
package app.config;

import com.anchorfree.architecture.data.ConnectionRatingSurvey;

import org.jetbrains.annotations.NotNull;

public final class EmptyConnectionRatingSurvey implements ConnectionRatingSurveyProvider {
    @Override // app.config.ConnectionRatingSurveyProvider
    public Object obtainConnectionRatingSurvey(@NotNull kotlin.coroutines.Continuation<? super ConnectionRatingSurvey> continuation) {
        return ConnectionRatingSurvey.Companion.getEMPTY();
    }
}
