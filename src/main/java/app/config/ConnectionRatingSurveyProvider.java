/*
 * Contract in Kotlin suspend style: obtainConnectionRatingSurvey takes a Continuation and yields a
 * ConnectionRatingSurvey, with Companion exposing a shared empty provider.
 */
package app.config;

import com.anchorfree.architecture.data.ConnectionRatingSurvey;

import org.jetbrains.annotations.NotNull;

public interface ConnectionRatingSurveyProvider {
    @NotNull
    public static final ConnectionRatingSurveyCompanion Companion = ConnectionRatingSurveyCompanion.INSTANCE;

    Object obtainConnectionRatingSurvey(@NotNull kotlin.coroutines.Continuation<? super ConnectionRatingSurvey> continuation);
}
