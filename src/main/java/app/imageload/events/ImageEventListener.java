/*
 * Sets out the callback contract for image requests: it redeclares the four Listener hooks for
 * start, success, error and cancel with @NotNull parameters and adds hooks for each loading stage.
 * No method has a default body, so an implementation must supply all of them. EventListenerAdapter
 * offers matching static no-ops.
 */
package app.imageload.events;

import coil.size.Size;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import coil.decode.Decoder;
import coil.decode.DecodeResult;
import coil.fetch.Fetcher;
import coil.fetch.FetchResult;
import coil.request.ErrorResult;
import coil.request.Options;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.request.ImageRequest.Listener;
import coil.transition.Transition;

/**
 * Adds paired start and end callbacks to Listener for each stage: key, map, resolveSize,
 * fetch, decode, transform and transition.
 */
public interface ImageEventListener extends Listener {

    /**
     * NONE holds coil.EventListener.NONE, whose type is coil's EventListener rather than this
     * interface, so it cannot stand in where an ImageEventListener is required.
     */
    @NotNull
    coil.EventListener NONE = coil.EventListener.NONE;

    void decodeEnd(@NotNull ImageRequest request, @NotNull Decoder decodeOptions,
                   @NotNull Options options, DecodeResult decodeResult);

    void decodeStart(@NotNull ImageRequest request, @NotNull Decoder decodeOptions,
                     @NotNull Options options);

    /**
     * fetchResult is likewise unannotated, so a null fetch result may be passed.
     */
    void fetchEnd(@NotNull ImageRequest request, @NotNull Fetcher fetchRequest,
                  @NotNull Options options, FetchResult fetchResult);

    void fetchStart(@NotNull ImageRequest request, @NotNull Fetcher fetchRequest,
                    @NotNull Options options);

    /**
     * key is unannotated, so a null key may be reported.
     */
    void keyEnd(@NotNull ImageRequest request, String key);

    void keyStart(@NotNull ImageRequest request, @NotNull Object input);

    void mapEnd(@NotNull ImageRequest request, @NotNull Object output);

    void mapStart(@NotNull ImageRequest request, @NotNull Object input);

    @Override
    void onCancel(@NotNull ImageRequest request);

    @Override
    void onError(@NotNull ImageRequest request, @NotNull ErrorResult result);

    @Override
    void onStart(@NotNull ImageRequest request);

    /**
     * The success result arrives in the parameter named transformImageRequest.
     */
    @Override
    void onSuccess(@NotNull ImageRequest request, @NotNull SuccessResult transformImageRequest);

    void resolveSizeEnd(@NotNull ImageRequest request, @NotNull Size size);

    void resolveSizeStart(@NotNull ImageRequest request);

    /**
     * Called after transformations are applied to an image.
     */
    void transformEnd(@NotNull ImageRequest request, @NotNull Bitmap output);

    /**
     * Called before transformations are applied to an image.
     */
    void transformStart(@NotNull ImageRequest request, @NotNull Bitmap bitmap);

    /**
     * Called after the transition has finished.
     */
    void transitionEnd(@NotNull ImageRequest request, @NotNull Transition target);

    /**
     * Called before the transition starts.
     */
    void transitionStart(@NotNull ImageRequest request, @NotNull Transition transition);

    /**
     * Companion refers to the EventListenerCompanion singleton, which declares no members besides
     * its INSTANCE field.
     */
    @NotNull
    EventListenerCompanion Companion = EventListenerCompanion.INSTANCE;
}
