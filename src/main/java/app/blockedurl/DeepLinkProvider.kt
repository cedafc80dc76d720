package app.blockedurl

import android.content.Intent
import android.os.Bundle
import app.blockedurl.BlockedUrlBundles.getBlockedUrlScreenExtras

/**
 * Intents of a safe-browsing hit: the blocked-site screen, and the browser redirects that the
 * screen sends the user to when leaving.
 */
interface DeepLinkProvider {

    fun blockedUrlScreenIntent(blockedUrlExtras: BlockedUrlExtras): Intent

    fun toBlockedPageRedirectIntent(extras: BlockedUrlExtras): Intent

    fun toSafePageRedirectIntent(extras: BlockedUrlExtras): Intent

    companion object {
        /**
         * Reads the extras that [blockedUrlScreenIntent] puts on the intent.
         */
        fun getBlockedUrlScreenExtras(bundle: Bundle): BlockedUrlExtras = bundle.getBlockedUrlScreenExtras()
    }
}
