/*
 * Rx function that wraps a Boolean permission flag into SafeBrowsingPermissionUiData; the boxed
 * overload unboxes and delegates to the primitive one.
 */
package app.safebrowsing5;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class BooleanToUiDataMapper implements Function<Boolean, SafeBrowsingPermissionUiData> {
    public static final BooleanToUiDataMapper INSTANCE = new BooleanToUiDataMapper();

    @Override
    public final SafeBrowsingPermissionUiData apply(Boolean it) {
        // Unboxing a null Boolean throws NullPointerException here.
        return apply(it.booleanValue());
    }

    @NotNull
    public final SafeBrowsingPermissionUiData apply(boolean it) {
        return new SafeBrowsingPermissionUiData(it);
    }
}
