package app.deeplink2

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.conductor.routing.InMemoryRouter
import app.injection.AuraDeepLinks
import app.injection.AuraDeepLinks.hasDeeplinkHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How a deep link is read off an intent before it is routed (DeeplinkConfiguration.getDeeplink):
 * normalised, its source taken from the link, then the intent, then the caller's placement, and
 * ignored when the app was reopened from the recent-apps list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkSourceTest {
    private val isAppLink: (Intent) -> Boolean = { it.data?.hasDeeplinkHost() == true }

    private fun read(intent: Intent) =
        DeeplinkConfiguration(intent, InMemoryRouter(), "AvActivity").getDeeplink(isAppLink)

    @Test
    fun theLinkIsNormalisedAndItsSourceWinsOverTheIntentsAndThePlacement() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/Antivirus/Scan?source=Notification"))
            .putExtra("source", "widget")

        val deeplink = read(intent)!!

        assertEquals(AuraDeepLinks.START_SCAN_AUTOMATICALLY, deeplink.deeplink)
        assertEquals("notification", deeplink.sourcePlacement)
        assertEquals("widget", read(Intent(Intent.ACTION_VIEW, AuraDeepLinks.SCAN_RESULTS).putExtra("source", "widget"))!!.sourcePlacement)
        assertEquals("AvActivity", read(Intent(Intent.ACTION_VIEW, AuraDeepLinks.SCAN_RESULTS))!!.sourcePlacement)
    }

    @Test
    fun aReopenFromRecentAppsOrAnotherLinkIsNotRouted() {
        val fromHistory = Intent(Intent.ACTION_VIEW, AuraDeepLinks.SCAN_RESULTS)
            .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)

        assertNull(read(fromHistory))
        assertNull(read(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/antivirus/scan"))))
        assertNull(read(Intent(Intent.ACTION_MAIN)))
    }
}
