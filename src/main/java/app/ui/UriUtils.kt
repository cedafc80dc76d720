package app.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import androidx.core.net.toUri
import java.net.URL

/**
 * URI query parameter that names the client source.
 */
const val UTM_SOURCE = "utm_source"

/**
 * URI query parameter to be used with screen placements
 */
const val UTM_CAMPAIGN = "utm_campaign"

/**
 * URI query parameter that carries the subscription type
 */
const val UTM_MEDIUM = "utm_medium"

/**
 * Value that may be used for premium subscription
 */
const val UTM_MEDIUM_PREMIUM = "ELITE"

/**
 * Value that should be used for free subscription
 */
const val UTM_MEDIUM_FREE = "FREE"

/**
 * The path is the numeric resource id under this package, resolvable through ContentResolver.
 */
fun buildRawResourceUri(context: Context, @RawRes rawResId: Int): Uri =
    Uri
        .parse("android.resource://${context.packageName}/$rawResId")

/**
 * Builder.path keeps '/' and encodes other characters as needed.
 */
fun buildContentResolverUriForAuthority(authority: String, path: String): Uri =
    Uri
        .Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(authority)
        .path(path)
        .build()

/**
 * Parameters are appended, not replaced. A URI that already has them ends up with duplicate keys.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Uri.withUtmParams(
    screenPlacement: String,
    isPremium: Boolean
): Uri = buildUpon()
    .appendQueryParameter(UTM_SOURCE, "android_client")
    .appendQueryParameter(UTM_CAMPAIGN, screenPlacement)
    .appendQueryParameter(
        UTM_MEDIUM,
        when (isPremium) {
            true -> UTM_MEDIUM_PREMIUM
            false -> UTM_MEDIUM_FREE
        }
    )
    .build()

@Suppress("NOTHING_TO_INLINE")
inline fun URL.toUri(): Uri = toString().toUri()
