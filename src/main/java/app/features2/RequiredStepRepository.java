/*
 * Streams the AuthStep values the user is required to go through.
 */
package app.features2;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface RequiredStepRepository {
    @NotNull
    Observable<AuthStep> requiredStepStream();
}
