/*
 * Rx function that ignores the incoming tick and returns the current permission state from the
 * held SafeBrowsingPermissionsTransformer, so each tick becomes one fresh permission check.
 */
package app.safebrowsing5;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class PermissionPollFunction implements Function<Long, Boolean> {
    public final SafeBrowsingPermissionsTransformer source;

    @NotNull
    public final Boolean apply(long tick) {
        return source.isPermissionGranted();
    }

    @Override
    public final Boolean apply(Long tick) {
        return apply(tick.longValue());
    }

    public PermissionPollFunction(SafeBrowsingPermissionsTransformer source) {
        this.source = source;
    }
}
