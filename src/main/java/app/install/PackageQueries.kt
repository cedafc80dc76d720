/*
 * Lists installed applications through the flags overload that matches the running API level, and
 * falls back to the shell's package list when the query throws. Results without a package name are
 * dropped and duplicates removed.
 */
package app.install

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

internal fun PackageManager.getInstalledAppsPackages(flags: Int): List<ApplicationInfo> {
    return try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            getInstalledApplications(flags)
        } else {
            getInstalledApplications(PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        }
    } catch (tr: Exception) {
        // Fall back to the shell's package list when the package manager query fails
        execute("pm list packages") {
            // Keeps the text after the first colon; a line with no colon stays whole because
            // indexOf returns -1.
            it.substring(it.indexOf(':') + 1)
        }.toSet()
            .map { pName -> getPackageInfo(pName, flags) }
            .map { it.applicationInfo }
    }.asSequence()
        .filter { it.packageName != null }
        .distinct()
        .toList()
}
