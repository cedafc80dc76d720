/*
 * Helpers for finding installed browser apps and for turning a host name into the set of
 * reversed-label masks used for blacklist lookups.
 */
package safebrowsing2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

internal fun String.buildSearchableUrlMasks(): Set<String> {
    val masks: MutableSet<String> = mutableSetOf()

    // the host's labels are joined in reverse order, e.g. "com", "com.example"
    val reversedHost = split(".").reduceRight { part, result ->
        if (masks.isEmpty()) masks.add("$result.*")
        "$result.$part".apply {
            masks.add("$this.*")
        }
    }.also { masks.add(it) }

    if (!startsWith("www.")) {
        masks.add("$reversedHost.www")
    }

    return masks
}

internal fun List<ResolveInfo>.extractBrowserPackages() = map { it.activityInfo.packageName }

/**
 * Resolves every activity that can view an http web address, using MATCH_ALL. API 33 and later
 * need the ResolveInfoFlags overload, so the older int overload is used only below that level.
 */
internal fun Context.getBrowserApps(): List<ResolveInfo> {
    val pm = packageManager

    val url = "http://www.google.com"
    val browseIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        pm.queryIntentActivities(
            browseIntent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        pm.queryIntentActivities(browseIntent, PackageManager.MATCH_ALL)
    }
}
