/*
 * Contract for one step of an image-loading chain: read the request and target size, copy the step
 * with a new size, or pass a request onward.
 */
package app.chain;

import coil.size.Size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import coil.request.ImageRequest;
import coil.request.ImageResult;

public interface InterceptorChain {

    @NotNull
    ImageRequest getRequest();

    @NotNull
    Size getSize();

    @NotNull
    InterceptorChain withSize(@NotNull Size size);

    /**
     * Takes a continuation, so the call may suspend and return a marker object instead of an
     * ImageResult.
     */
    Object proceed(@NotNull ImageRequest request, @NotNull Continuation<? super ImageResult> continuation);

}
