/*
 * Rx function turning a Boolean grant flag into SafeBrowsingPermissionUiData, the same mapping as
 * BooleanToUiDataMapper; the boxed apply unboxes and calls the primitive one.
 */
package app.safebrowsing5;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class PermissionToUiDataMapper implements Function<Boolean, SafeBrowsingPermissionUiData> {
    public static final PermissionToUiDataMapper INSTANCE = new PermissionToUiDataMapper();

    @Override
    public final SafeBrowsingPermissionUiData apply(Boolean granted) {
        // Null input throws NullPointerException on unboxing.
        return apply(granted.booleanValue());
    }

    @NotNull
    public final SafeBrowsingPermissionUiData apply(boolean granted) {
        return new SafeBrowsingPermissionUiData(granted);
    }
}
