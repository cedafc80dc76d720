package app.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EndpointSource {
    /**
     * The fallback list and the main endpoint are fetched through separate calls.
     */
    Object getFallbackEndpoints(@NotNull app.coroutines.Continuation<? super List<String>> continuation);

    Object getMainEndpoint(@NotNull app.coroutines.Continuation<? super String> continuation);
}
