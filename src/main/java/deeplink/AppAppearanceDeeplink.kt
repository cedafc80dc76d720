package deeplink

import android.net.Uri

/**
 * Compared whole against the parameter-stripped link, so it must carry no query parameters.
 */
val APP_APPEARANCE_SCREEN_URI: Uri = Uri.parse("demoscan://app_appearance")
