/*
 * Builds the intents that open this app's blocked-site and dashboard screens, each carrying the
 * fixed action "OPEN_INNER" and the link that DeeplinkHandler matches. It also builds the intents
 * that send the user back to a browser after a site is blocked. These browser intents target the
 * package named in BlockedUrlExtras and fall back to an intent with no package when no activity in
 * that package can take them.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Browser
import app.blockedurl.BlockedUrlExtras
import app.blockedurl.DeepLinkProvider
import com.anchorfree.ultraav.ui.AvActivity
import com.anchorfree.ultraav.ui.BlockedActivity
import app.injection.AvWebLinks
import app.injection.AuraDeepLinks as DeepLinks
import app.scan5.ScanNavigator

class DeeplinkIntentFactory(
    private val context: Context,
    private val packageManager: PackageManager
) : ScanNavigator, DeepLinkProvider {
    override fun blockedUrlScreenIntent(extras: BlockedUrlExtras): Intent {
        val intent = Intent("OPEN_INNER", DeepLinks.URL_BLOCKED_SCREEN, context, BlockedActivity::class.java)
        intent.putExtra("extras", extras)
        // This flag is needed when the context that starts this intent is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    override fun dashboardScanIntent(placement: String): Intent {
        val intent = Intent("OPEN_INNER", DeepLinks.SCAN_RESULTS, context, AvActivity::class.java)
        intent.putExtra("placement", placement)
        return intent
    }

    override fun startScanAutomaticallyIntent(placement: String): Intent {
        val intent = Intent("OPEN_INNER", DeepLinks.START_SCAN_AUTOMATICALLY, context, AvActivity::class.java)
        intent.putExtra("placement", placement)
        return intent
    }

    fun appAppearanceIntent(placement: String): Intent {
        // Stores the placement under "source", not "placement", so deeplinkPlacement returns null
        // for this intent.
        return Intent("OPEN_INNER", APP_APPEARANCE_SCREEN_URI, context, AvActivity::class.java)
            .putExtra("source", placement)
    }

    override fun toBlockedPageRedirectIntent(extras: BlockedUrlExtras): Intent {
        val intentToRedirect = Intent(Intent.ACTION_MAIN)
            .setPackage(extras.browserPackage)
            .putExtra(Browser.EXTRA_APPLICATION_ID, extras.browserPackage)

        // With no matching activity in the browser package, the returned intent drops the package
        // and leaves the system to pick an app that handles MAIN.
        return if (intentToRedirect.resolveActivity(packageManager) != null) {
            intentToRedirect
        } else {
            Intent(Intent.ACTION_MAIN)
        }
    }

    override fun toSafePageRedirectIntent(extras: BlockedUrlExtras): Intent {
        val intentToRedirect = Intent(Intent.ACTION_VIEW, AvWebLinks.BLOCKED_SITE_REDIRECT)
            .setPackage(extras.browserPackage)
            .putExtra(Browser.EXTRA_APPLICATION_ID, extras.browserPackage)
        // Same fallback here: the redirect link stays, but any app that can view it may open it.
        return if (intentToRedirect.resolveActivity(packageManager) != null) {
            intentToRedirect
        } else {
            Intent(Intent.ACTION_VIEW, AvWebLinks.BLOCKED_SITE_REDIRECT)
        }
    }
}
