package app.appinfo;

import org.jetbrains.annotations.NotNull;

public abstract class AppInfoUtils {
    // Default package name of an AppInfo: none.
    public static String getPackageName(@NotNull AppInfo appInfo) {
        // Always returns null, so callers must handle a missing package name.
        return null;
    }
}
