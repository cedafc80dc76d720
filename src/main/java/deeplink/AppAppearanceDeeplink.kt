package deeplink

import android.net.Uri

/**
 * Compared whole against the parameter-stripped link, so it must carry no query parameters; its
 * scheme is one that DeeplinkHandler.isDeeplink accepts, or the link would never be routed.
 */
val APP_APPEARANCE_SCREEN_URI: Uri = Uri.parse("demoapp://app_appearance")
