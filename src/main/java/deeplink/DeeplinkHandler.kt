/*
 * Recognises app links by scheme or host, then routes each recognised link to a screen through the
 * router carried by the DeeplinkConfiguration. handleDeeplink asks the configuration for the first
 * link that passes isDeeplink and strips the link's query parameters. It matches the bare URI
 * against four known links, while the parameters travel separately as a Bundle. Each matched
 * branch returns true, and an unmatched link is logged and returns false so the caller can treat
 * it as unhandled.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.appearance.openAppAppearanceFromLaunch
import app.inject2.toSiteBlockedScreen
import app.blockedurl.DeepLinkProvider
import app.antivirus.dashboard.DashboardArgs
import app.antivirus.dashboard.DashboardNavigator
import app.antivirus.dashboard.ScanMode
import app.injection.AuraDeepLinks as DeepLinks
import app.injection.AuraDeepLinks.hasDeeplinkHost
import app.injection.AuraDeepLinks.withoutParameters
import timber.log.Timber
import navargs.NavigationArgs
import app.deeplink2.DeeplinkConfiguration

class DeeplinkHandler(
    private val context: Context,
) : app.deeplink2.DeeplinkHandler {

    override fun isDeeplink(intent: Intent): Boolean {
        val uri = intent.data ?: return false
        return isDeeplink(uri)
    }

    override fun isDeeplink(uri: Uri): Boolean {
        // The scheme match ignores case, and a null scheme falls through to the host check.
        return when (uri.scheme?.lowercase()) {
            "demosecure", "demoapp" -> true
            else -> uri.hasDeeplinkHost()
        }
    }

    override fun handleDeeplink(configuration: DeeplinkConfiguration): Boolean {
        // A null from getDeeplink means no link passed isDeeplink, so nothing is routed.
        val (uri, params, placement) = configuration.getDeeplink {
            isDeeplink(it)
        } ?: return false

        Timber.i("handle deeplink $uri")

        // Matching on the stripped URI lets a link with any query string reach its branch.
        return when (uri.withoutParameters()) {
            DeepLinks.SCAN_RESULTS -> {
                openDashboard(configuration, placement)
                true
            }
            DeepLinks.START_SCAN_AUTOMATICALLY -> {
                openDashboardAndStartScan(configuration, placement)
                true
            }
            DeepLinks.URL_BLOCKED_SCREEN -> {
                openBlockedScreen(configuration, params)
                true
            }
            APP_APPEARANCE_SCREEN_URI -> {
                openAppAppearanceScreen(configuration)
                true
            }
            else -> {
                Timber.w("deeplink $uri is not handled!")
                false
            }
        }
    }

    /**
     * Compares the full data URI with its parameters included, and an intent without data yields
     * true.
     */
    fun shouldOpenDashboard(intent: Intent): Boolean =
        intent.data != DeepLinks.URL_BLOCKED_SCREEN

    private fun openBlockedScreen(
        configuration: DeeplinkConfiguration,
        extras: Bundle
    ) {
        val blockedUrlExtras = DeepLinkProvider.getBlockedUrlScreenExtras(extras)
        configuration.router.toSiteBlockedScreen(blockedUrlExtras)
    }

    private fun openDashboard(
        configuration: DeeplinkConfiguration,
        placement: String
    ) {
        // Both the configuration's placement and the link's own placement go into the navigation
        // args.
        val navigationArgs = NavigationArgs.create(configuration.placement, placement)
        DashboardNavigator.showDashboardIfNeeded(
            configuration.router,
            navigationArgs,
            configuration.pushChangeHandler
        )
    }

    private fun openDashboardAndStartScan(configuration: DeeplinkConfiguration, placement: String) {
        // Here the link's placement becomes the dashboard tab, while the configuration's placement
        // stays the source.
        val dashboardArgs =
            DashboardArgs(
                placement = configuration.placement,
                tab = placement,
                scanMode = ScanMode.START_SCAN
            )
        DashboardNavigator.showDashboard(
            configuration.router,
            dashboardArgs,
            configuration.pushChangeHandler,
            emptyList()
        )

        // Sent after the dashboard is shown, asking the system to close open system dialogs such
        // as the notification shade.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    private fun openAppAppearanceScreen(
        configuration: DeeplinkConfiguration
    ) {
        val router = configuration.router
        router.openAppAppearanceFromLaunch(configuration.placement)
    }
}
