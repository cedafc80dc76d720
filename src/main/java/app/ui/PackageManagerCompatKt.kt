/*
 * Wraps PackageManager lookups so each call uses the flags overload that matches the running
 * Android version: plain int flags below API 33 (Tiramisu), typed flag objects from it on.
 * isPackageInstalled builds on getPackageInfoCompat and turns a failed lookup into false after
 * logging it.
 */
package app.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import timber.log.Timber

@JvmOverloads
fun PackageManager.queryIntentActivitiesCompat(
    activityIntent: Intent,
    flags: Int = 0,
): MutableList<ResolveInfo> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
    queryIntentActivities(activityIntent, flags)
} else {
    // The int flags are widened to Long for the typed wrapper, so callers pass one value on every
    // version.
    queryIntentActivities(activityIntent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
}

fun PackageManager.getApplicationInfoCompat(packageName: String): ApplicationInfo =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    } else {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
    }

@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, 0)
    } else {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    }

/**
 * Any exception, not only NameNotFoundException, is logged as a warning and yields false.
 */
fun PackageManager.isPackageInstalled(appName: String): Boolean =
    runCatching { getPackageInfoCompat(appName) }
        .onFailure { Timber.Forest.w(it) }.isSuccess
