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
import target.Transition;

/**
 * Static counterparts of every ImageEventListener callback, each taking the listener first. Every
 * body is empty, so calling any of them has no effect on the listener or request.
 */
public abstract class EventListenerAdapter {
    public static void onStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }

    public static void keyStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object input) {
    }

    /**
     * Unlike the other parameters, key is not marked NotNull, so callers may pass null.
     */
    public static void keyEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, String key) {
    }

    public static void mapStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object input) {
    }

    public static void mapEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Object output) {
    }

    public static void resolveSizeStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }

    /**
     * The resolved size arrives as a BlacklistManager, matching ImageEventListener.resolveSizeEnd.
     */
    public static void resolveSizeEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull BlacklistManager size) {
    }

    /**
     * Here drawableCtx carries the ImageOptions passed to the fetch stage.
     */
    public static void fetchStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull FetchRequest fetchRequest, @NotNull ImageOptions drawableCtx) {
    }

    /**
     * fetchResult is not marked NotNull and may be null.
     */
    public static void fetchEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull FetchRequest fetchRequest, @NotNull ImageOptions drawableCtx, FetchResult fetchResult) {
    }

    /**
     * Despite its name, fetchRequest holds the DecodeOptions for this stage.
     */
    public static void decodeStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull DecodeOptions fetchRequest, @NotNull ImageOptions drawableCtx) {
    }

    /**
     * decodeResult is not marked NotNull and may be null.
     */
    public static void decodeEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull DecodeOptions fetchRequest, @NotNull ImageOptions drawableCtx, DrawableWrapper decodeResult) {
    }

    public static void transformStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Bitmap input) {
    }

    public static void transformEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Bitmap output) {
    }

    public static void transitionStart(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Transition target) {
    }

    public static void transitionEnd(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull Transition target) {
    }

    public static void onSuccess(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull ImageResult result) {
    }

    /**
     * The result parameter is the failure itself, an ImageException.
     */
    public static void onError(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest, @NotNull ImageException result) {
    }

    public static void onCancel(@NotNull ImageEventListener listener, @NotNull ImageRequest imageRequest) {
    }
}
