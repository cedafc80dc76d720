/*
 * Provides a static no-op for every ImageEventListener callback, one per interface method, each
 * taking the listener first and then that method's own arguments. Every body is empty, so a call
 * has no effect and never uses the listener. Together the methods span request start, the key,
 * map, size, fetch, decode, transform and transition stages, and the success, error and cancel
 * outcomes.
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
import coil.transition.Transition;

/**
 * Abstract and made only of static methods, so callers use it through the class name instead of
 * creating an instance.
 */
public abstract class EventListenerAdapter {
    public static void onStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }

    public static void keyStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object input) {
    }

    public static void keyEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, String key) {
    }

    public static void mapStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object input) {
    }

    public static void mapEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object output) {
    }

    public static void resolveSizeStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }

    /**
     * The resolved size arrives as a Size, matching ImageEventListener.resolveSizeEnd.
     */
    public static void resolveSizeEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Size size) {
    }

    /**
     * Here drawableCtx carries the Options passed to the fetch stage.
     */
    public static void fetchStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Fetcher fetchRequest, @NotNull Options drawableCtx) {
    }

    public static void fetchEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Fetcher fetchRequest, @NotNull Options drawableCtx, FetchResult fetchResult) {
    }

    /**
     * Despite its name, fetchRequest holds the Decoder for this stage.
     */
    public static void decodeStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Decoder fetchRequest, @NotNull Options drawableCtx) {
    }

    /**
     * decodeResult is likewise unannotated, so a null decode result is accepted.
     */
    public static void decodeEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Decoder fetchRequest, @NotNull Options drawableCtx, DecodeResult decodeResult) {
    }

    /**
     * The start hook takes the input Bitmap and the end hook takes the output Bitmap, and both are
     * ignored.
     */
    public static void transformStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Bitmap input) {
    }

    public static void transformEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Bitmap output) {
    }

    /**
     * Both transition hooks take the Transition in a parameter named target.
     */
    public static void transitionStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Transition target) {
    }

    public static void transitionEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Transition target) {
    }

    /**
     * One of three outcome hooks, with onError and onCancel; onCancel carries only the request.
     */
    public static void onSuccess(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull SuccessResult result) {
    }

    /**
     * The result parameter is the failure itself, an ErrorResult.
     */
    public static void onError(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull ErrorResult result) {
    }

    public static void onCancel(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }
}
