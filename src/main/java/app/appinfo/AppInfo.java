package app.appinfo;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface AppInfo {

    @NotNull
    String getPath();

    /**
     * Not marked NotNull, unlike path and title, so it may be null.
     */
    String getPackageName();

    Uri getIconUri();

    @NotNull
    String getTitle();

    long getSize();
}
