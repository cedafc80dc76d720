/*
 * Supplies endpoints in Kotlin suspend style: a single main endpoint string and a list of fallback
 * endpoint strings, each through a Continuation.
 */
package app.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EndpointSource {
    Object getFallbackEndpoints(@NotNull kotlin.coroutines.Continuation<? super List<String>> continuation);

    Object getMainEndpoint(@NotNull kotlin.coroutines.Continuation<? super String> continuation);
}
