@file:JvmName("ImmutableActivityIntentKt")

package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * A PendingIntent that starts the intent's activity, immutable (as Android 12 and later require),
 * replacing the extras of an earlier one for the same intent.
 */
fun createImmutableActivityIntent(intent: Intent, context: Context): PendingIntent =
    PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
