/*
 * Builds Intents from one string each: one starts a scan automatically, the other opens the
 * dashboard scan.
 */
package app.scan5;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface ScanNavigator {
    @NotNull
    Intent startScanAutomaticallyIntent(@NotNull String str);

    @NotNull
    Intent dashboardScanIntent(@NotNull String str);
}
