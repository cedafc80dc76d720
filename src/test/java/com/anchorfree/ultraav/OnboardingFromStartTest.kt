/*
 * Walks a first launch through onboarding, with a local ConfigServiceStandIn supplying the product
 * list. The test waits for the onboarding screen inside the splash's child router and checks its
 * pages and disclaimer. It sends a purchase click that ends unpaid, then taps let me in and checks
 * the dashboard and the stored onboarding flag. A second launch in the same test confirms that
 * onboarding is not shown again. The companion's onboarding and await helpers find the screen and
 * poll the main looper.
 */
package com.anchorfree.ultraav

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.antivirus.dashboard.DashboardScreen
import app.config2.ServiceAddresses
import app.data.AppGraph
import app.deeplink.SplashController
import app.features.AppInfoRepository
import app.features.UserAccountRepository
import app.onboarding.OnboardingFragment
import app.premium.isPremium
import app.tracking.PurchaseClickUiEvent
import com.anchorfree.ultraav.ui.AvActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState
import standin.ConfigServiceStandIn

/**
 * Onboarding on a first run of the started app, its products from the config stand-in (ids) and
 * the store stand-in (prices), which answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class OnboardingFromStartTest {

    companion object {
        private lateinit var config: ConfigServiceStandIn

        @BeforeClass
        @JvmStatic
        fun startConfig() {
            config = ConfigServiceStandIn().start(0)
            config.putSection("products", PurchaseFromStartTest.PRODUCTS)
            System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopConfig() {
            config.stop()
            System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY)
        }

        /** The onboarding screen in the splash's child router, if it is shown. */
        fun onboarding(activity: AvActivity): OnboardingFragment? =
            activity.router.backstack.map { it.controller }.filterIsInstance<SplashController>()
                .flatMap { it.childRouters }.flatMap { it.backstack }.map { it.controller }
                .filterIsInstance<OnboardingFragment>().firstOrNull()

        /** Runs the main looper until [get] gives a value (30 s). */
        fun <T : Any> await(what: String, get: () -> T?): T {
            // A deadline rather than a count. Each pass idles 100 ms of looper time and sleeps 20
            // ms, and the assertion fails with the given label once 30 s of real time has passed.
            val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                get()?.let { return it }
                // Checked after get(), so a value found on the final pass still counts.
                assertTrue(what, System.nanoTime() < end)
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun firstRunShowsThreePagesUnpaidStaysFreeAndLetMeInGoesOnForGood() {
        val app = RuntimeEnvironment.getApplication() as AvApp
        val graph = AppGraph.of(app)
        val appInfo = graph.appVersionStorageProvider.get() as AppInfoRepository
        // null launches without a deep link, as the launcher does.
        val activity = SignedAvApp.launch(null)

        val screen = await("onboarding") { onboarding(activity) }
        val root = screen.view!!
        val pager = root.requireViewById<ViewPager>(R.id.onboardingViewPager)
        // The adapter may be set or filled after the view exists. takeIf turns any count other
        // than 3 into null, so await keeps waiting.
        await("three pages") { pager.adapter?.count?.takeIf { it == 3 } }
        val titles = app.resources.getStringArray(R.array.onboarding_titles).toList()
        // Moving to the last page leaves pages 1 and 2 as the pager's children, because ViewPager
        // keeps one page on each side of the current one. That is why only titles 1 to 2
        // (subList(1, 3)) are required.
        pager.currentItem = 2
        // idle() runs the layout and page creation that the move posted, before the children are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val shownTitles = (0 until pager.childCount).map {
            pager.getChildAt(it).requireViewById<TextView>(R.id.onboardingItemTitle).text.toString()
        }
        assertTrue(shownTitles.toString(), shownTitles.containsAll(titles.subList(1, 3)))
        assertEquals("By continuing you agree to our Terms of Service and Privacy Policy.",
            root.requireViewById<TextView>(R.id.onboardingDisclaimer).text.toString())

        // The presenter's monthly product: the config's id at the store's price. The screen has
        // no control of its own that buys it ("let me in" skips), so its purchase event goes in
        // through the screen's event stream.
        val monthly = await("monthly product") { screen.dataNullable?.monthlyProduct?.orNull() }
        assertEquals("aura.av.month.299.sub", monthly.id)
        // The price comes from the store's answer and is compared with a tolerance of 0.001 for
        // floating point.
        assertEquals(2.99, monthly.priceTotalRaw!!, 0.001)
        screen.uiRelay.accept(PurchaseClickUiEvent(OnboardingFragment.TAG, "btn_buy", monthly, null))
        // The store answers unpaid, so the presenter's state ends in ERROR and carries the
        // exception checked next.
        val failed = await("purchase ended") { screen.dataNullable?.takeIf { it.state == ResultState.ERROR } }
        assertEquals("PurchaseCanceledException", failed.t!!.javaClass.simpleName)
        assertFalse((graph.protectionStatusProvider.get() as UserAccountRepository).currentUser.isPremium())
        // A failed purchase does not count as onboarding shown. The flag is still false until let
        // me in is tapped.
        assertFalse(appInfo.observeOnboardingShown().blockingFirst())

        root.requireViewById<View>(R.id.letMeInBtn).performClick()

        SignedAvApp.waitForTop(activity) { it is DashboardScreen }
        // Let me in stored the flag, which the next launch reads.
        assertTrue(appInfo.observeOnboardingShown().blockingFirst())
        // A second activity in the same Application reads the stored flag. Its splash gives way to
        // the dashboard with no onboarding in it.
        val next = SignedAvApp.launch(null)
        SignedAvApp.waitForTop(next) { it is DashboardScreen }
        assertNull(onboarding(next))
    }
}
