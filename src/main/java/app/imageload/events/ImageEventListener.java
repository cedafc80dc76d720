package app.imageload.events;

import layout.BlacklistManager;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import drawable.DecodeOptions;
import drawable.DrawableWrapper;
import fetch.FetchRequest;
import fetch.FetchResult;
import request.ImageException;
import request.ImageOptions;
import request.ImageRequest;
import request.ImageResult;
import request.RequestListener;
import target.Transition;

/**
 * Adds paired start and end callbacks to RequestListener for each stage: key, map, resolveSize,
 * fetch, decode, transform and transition.
 */
public interface ImageEventListener extends RequestListener {

    /**
     * Interface fields are implicitly public static final, so this one object is shared by every
     * user.
     */
    @NotNull
    ImageEventListener NONE = new NoOpEventListener();

    /**
     * decodeResult carries no NotNull, so implementations must accept null.
     */
    void decodeEnd(@NotNull ImageRequest request, @NotNull DecodeOptions decodeOptions,
                   @NotNull ImageOptions options, DrawableWrapper decodeResult);

    void decodeStart(@NotNull ImageRequest request, @NotNull DecodeOptions decodeOptions,
                     @NotNull ImageOptions options);

    /**
     * fetchResult carries no NotNull, so implementations must accept null.
     */
    void fetchEnd(@NotNull ImageRequest request, @NotNull FetchRequest fetchRequest,
                  @NotNull ImageOptions options, FetchResult fetchResult);

    void fetchStart(@NotNull ImageRequest request, @NotNull FetchRequest fetchRequest,
                    @NotNull ImageOptions options);

    /**
     * key may be null; only request is annotated.
     */
    void keyEnd(@NotNull ImageRequest request, String key);

    void keyStart(@NotNull ImageRequest request, @NotNull Object input);

    void mapEnd(@NotNull ImageRequest request, @NotNull Object output);

    void mapStart(@NotNull ImageRequest request, @NotNull Object input);

    @Override
    void onCancel(@NotNull ImageRequest request);

    @Override
    void onError(@NotNull ImageRequest request, @NotNull ImageException result);

    @Override
    void onStart(@NotNull ImageRequest request);

    @Override
    void onSuccess(@NotNull ImageRequest request, @NotNull ImageResult transformImageRequest);

    void resolveSizeEnd(@NotNull ImageRequest request, @NotNull BlacklistManager size);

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
     * Same object as EventListenerCompanion.INSTANCE, not a separate copy.
     */
    @NotNull
    EventListenerCompanion Companion = EventListenerCompanion.INSTANCE;
}
