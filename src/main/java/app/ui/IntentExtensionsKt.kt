/*
 * Builds PendingIntents for activities and foreground services, checks the history-launch flag,
 * and sets up IntentFilters in a chainable way.
 */
@file:JvmName("IntentExtensionsKt")

package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * Defaults to immutable with update-current, plus the background-start options, which are null
 * below API 34.
 */
fun Intent.asActivityPendingIntent(
    context: Context,
    requestCode: Int = 0,
    flags: Int = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    options: Bundle? = allowPendingBackgroundActivityStart(),
): PendingIntent {
    return PendingIntent.getActivities(context, requestCode, arrayOf(this), flags, options)
}

fun Intent.asForegroundServicePendingIntent(
    context: Context,
    requestCode: Int,
    flags: Int,
): PendingIntent {
    return PendingIntent.getForegroundService(context, requestCode, this, flags)
}

val Intent.isLaunchedFromHistory: Boolean get() = (this.flags and Intent
    .FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

/**
 * Both filter helpers return the same filter so calls can be chained.
 */
fun IntentFilter.withAction(action: String) = this.apply {
    addAction(action)
}

fun IntentFilter.withPackageScheme() = this.apply {
    addDataScheme("package")
}
