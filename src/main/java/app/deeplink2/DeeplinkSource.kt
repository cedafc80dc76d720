/*
 * Turns a subclass's intent into a normalized Deeplink, or returns null when the intent comes from
 * history or the caller's predicate rejects it. Subclasses supply the intent and the placement,
 * which is the last-resort source label.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import timber.log.Timber
import app.ui.isLaunchedFromHistory

abstract class DeeplinkSource {

  abstract val intent: Intent
  abstract val placement: String

  fun getDeeplink(isDeeplink: (Intent) -> Boolean): Deeplink? {
    val isLaunchedFromHistory = intent.isLaunchedFromHistory
    // Ignore if we are starting from history i.e. Recent Apps
    if (isLaunchedFromHistory) {
      return null
    }

    if (!isDeeplink(intent)) return null

    // We have something to handle. Normalize it before returning.
    val deeplink = Uri.parse(requireNotNull(intent.data).toString().lowercase().removeSuffix("/"))
    // Kept unchanged, with its original case, trailing slash and query.
    val originalUri = requireNotNull(intent.data)
    val extras = intent.extras ?: Bundle.EMPTY
    val castDeeplink = Uri.parse(deeplink.buildUpon().clearQuery().build().toString().removeSuffix("/"))
    // The query parameter wins over the extras entry, and placement is used when neither exists.
    val source: String = deeplink.getQueryParameter("source")
      ?: extras.getString("source")
      ?: placement
    val deeplinkData = Deeplink(castDeeplink, extras, source, deeplink.toString(), originalUri)
    Timber.i("handle deeplink = $deeplink; extras = $extras, deeplink = $deeplinkData")
    return deeplinkData
  }
}
