/*
 * Redeclares both EndpointSource methods with raw Continuation parameters and adds nothing, so
 * every implementation is also an EndpointSource.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public interface EndpointOverrides extends EndpointSource {
    @Override
    Object getFallbackEndpoints(@NotNull kotlin.coroutines.Continuation continuation);

    @Override
    Object getMainEndpoint(@NotNull kotlin.coroutines.Continuation continuation);
}
