/*
 * Contract for deeplinks: test whether an Intent or a Uri is a deeplink, then act on a
 * DeeplinkConfiguration.
 */
package app.deeplink2;

import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface DeeplinkHandler {
    @NotNull
    String DEEPLINK_SOURCE = "source";
    @NotNull
    DeeplinkCompanion Companion = DeeplinkCompanion.INSTANCE;

    boolean handleDeeplink(@NotNull DeeplinkConfiguration configuration);

    boolean isDeeplink(@NotNull Intent intent);

    boolean isDeeplink(@NotNull Uri uri);
}
