/*
 * Contract for filling an Android Bundle with API error, exception or result-code fields, building
 * a tracking Bundle from string parts and submitting it.
 */
package api2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface TrackingBundles {


    void postExecuteBundleSet(@NotNull Bundle bundle, int apiError, String apiErrorMessage, int code);

    void exceptionBundleSet(@NotNull Bundle bundle, String error, int code);

    void errorCodeToBundleSet(@NotNull Bundle bundle, int errorCode);

    @NotNull
    Bundle bundleToTrack(@NotNull String identifier, @NotNull String category, @NotNull String label, @NotNull String value);

    void trackBundle(@NotNull Bundle bundle);

    /**
     * Interface fields are implicitly static and final, so Companion is one shared reference to
     * RequestAttempts.INSTANCE, read when this interface is initialized.
     */
    @NotNull
    RequestAttempts Companion = RequestAttempts.INSTANCE;
}
