/*
 * Callback pair for API outcomes: a successful OkHttp Response or a Throwable, each tagged with a
 * non-null identifier.
 */
package api2;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface ApiResponseListener {
    void onApiResponse(@NotNull String identifier, @NotNull Response response);

    void onApiError(@NotNull String identifier, @NotNull Throwable throwable);
}
