/*
 * Supplies one main endpoint string and a list of fallback endpoint strings, each as a Single.
 */
package app.features;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EndpointRepository {
    @NotNull
    Single<String> getMainEndpoint();

    @NotNull
    Single<List<String>> getFallbackEndpoints();
}
