package safebrowsing2

import android.content.Intent
import android.widget.TextView
import app.blockedurl.DeepLinkProvider
import app.garlabex.GarlaBexTransformer
import app.inject2.FieldInjector
import app.inject2.SiteBlockedScreen
import app.inject2.toSiteBlockedScreen
import app.injection.AvWebLinks
import app.testhost.AvHostApp
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.BlockedActivity
import deeplink.DeeplinkIntentFactory
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The site-blocked screen on BlockedActivity, opened with the intent that DeeplinkIntentFactory
 * makes for a blacklist hit, injected as SiteBlockedViewControllerMembersInjector does it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AvHostApp::class)
class SiteBlockedScreenTest {

    private val app = RuntimeEnvironment.getApplication() as AvHostApp
    private val graph = SafeBrowsingGraph(app)
    private val parts = TestParts(app, graph)
    private val deepLinks = DeeplinkIntentFactory(app, app.packageManager)
    private val detector = UrlFraudDetector(parts.blacklist(), parts.whitelist())
    private lateinit var activity: BlockedActivity

    @After
    fun tearDown() = parts.close()

    /** What the service does on a hit, then what DeeplinkHandler does with the link: the screen on the host. */
    private fun open(url: URL): SiteBlockedScreen {
        parts.idle()
        val hit = detector.isUrlFraud(url).blockingGet()
        val intent = deepLinks.blockedUrlScreenIntent(BlockedUrlExtrasFactory().createBlockedUrlExtras(url, "com.android.chrome", hit!!))
        app.screen(SiteBlockedScreen::class.java, { GarlaBexTransformer(parts.whitelist()) }) {
            FieldInjector.injectDeepLinkProvider(it, deepLinks)
            FieldInjector.injectAppForegroundHandler(it, parts.activityTracker())
        }
        activity = Robolectric.buildActivity(BlockedActivity::class.java, intent).setup().get()
        activity.router.toSiteBlockedScreen(DeepLinkProvider.getBlockedUrlScreenExtras(intent.extras!!))
        AvHostApp.idle()
        return activity.router.backstack.last().controller as SiteBlockedScreen
    }

    private fun SiteBlockedScreen.click(id: Int) {
        view!!.requireViewById<TextView>(id).performClick()
        AvHostApp.idle()
    }

    private fun redirect(): Intent {
        var started: Intent? = null
        AvHostApp.await("a redirect") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun theScreenNamesTheThreatAndLeavingRedirectsToASafePageAndCloses() {
        val screen = open(URL("http://fake-shop.test/cart"))
        assertEquals(app.getString(R.string.label_fraud_title), screen.view!!.requireViewById<TextView>(R.id.siteBlockedTitle).text.toString())
        assertEquals(app.getString(R.string.label_fraud_description, URL("http://fake-shop.test/cart")),
            screen.view!!.requireViewById<TextView>(R.id.siteBlockedText).text.toString())

        screen.click(R.id.siteBlockedBtnLeave)

        val redirect = redirect()
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        assertEquals(AvWebLinks.BLOCKED_SITE_REDIRECT, redirect.data)
        assertTrue(activity.isFinishing)
        assertEquals(listOf<String>(), graph.rows("SELECT url FROM WhitelistEntity"))
    }

    @Test
    fun trustingSaysSoWhitelistsTheHostAndRedirectsSoTheNextVisitIsNotBlocked() {
        val url = URL("http://login.phishing-bank.test/account")
        val screen = open(url)
        assertEquals(app.getString(R.string.label_phishing_title), screen.view!!.requireViewById<TextView>(R.id.siteBlockedTitle).text.toString())

        screen.click(R.id.siteBlockedBtnWhitelist)

        assertTrue(AvHostApp.texts(activity.binding.root).contains(app.getString(R.string.site_blocked_add_to_whitelist_message)))
        assertEquals(AvWebLinks.BLOCKED_SITE_REDIRECT, redirect().data)
        assertTrue(activity.isFinishing)
        AvHostApp.await("the host on the whitelist") { graph.rows("SELECT url FROM WhitelistEntity") == listOf("login.phishing-bank.test") }
        assertNull(detector.isUrlFraud(URL("https://login.phishing-bank.test/other")).blockingGet())
    }

    @Test
    fun backLeavesTheSiteLikeTheLeaveButton() {
        open(URL("http://fake-shop.test/"))

        activity.onBackPressed()

        assertEquals(AvWebLinks.BLOCKED_SITE_REDIRECT, redirect().data)
        assertTrue(activity.isFinishing)
    }
}
