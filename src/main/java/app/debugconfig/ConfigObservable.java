/*
 * Contract exposing one non-null RxJava Observable of Boolean values.
 */
package app.debugconfig;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ConfigObservable  {
    @NotNull
    Observable<Boolean> observeUseDebugEmbeddedConfig();
}
