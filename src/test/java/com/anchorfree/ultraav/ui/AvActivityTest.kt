package com.anchorfree.ultraav.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.blockedurl.BlockedUrlExtras
import app.deeplink.SplashController
import app.inject2.SiteBlockedScreen
import app.onboarding.OnboardingFragment
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.Controller
import deeplink.DeeplinkIntentFactory
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import safebrowsing2.ThreatType

/**
 * The main activity started as the system starts it: the launch flow puts the splash up and
 * leads on to the first screen; a blocked-site link hands the activity to the warning screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AvTestApp::class)
class AvActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AvTestApp

    /** The launch presenter answers on a worker thread: the main looper is run until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun AvActivity.top(): Controller = router.backstack.last().controller

    @Test
    fun aFirstStartGoesFromTheSplashToTheOnboarding() {
        val activity = Robolectric.buildActivity(AvActivity::class.java).setup().get()
        val splash = activity.top() as SplashController
        idleUntil { splash.childRouters.single().backstack.last().controller is OnboardingFragment }

        val onboarding = splash.childRouters.single().backstack.last().controller as OnboardingFragment
        assertEquals(SplashController.TAG, activity.router.backstack.single().tag())
        assertTrue(onboarding.view!!.findViewById<TextView>(R.id.letMeInBtn)!!.isShown)
    }

    @Test
    fun aBlockedSiteLinkOpensTheWarningInPlaceOfTheSplash() {
        val blocked = BlockedUrlExtras(URL("http://phish.example/login"), ThreatType.PHISHING, "com.android.chrome", "safebrowsing")
        val link: Intent = DeeplinkIntentFactory(app, app.packageManager).blockedUrlScreenIntent(blocked)

        val activity = Robolectric.buildActivity(BlockedActivity::class.java, link).setup().get()
        idleUntil { activity.top() is SiteBlockedScreen }

        val warning = activity.router.backstack.single().controller as SiteBlockedScreen
        idleUntil { warning.view != null }
        val view = warning.view!!
        assertEquals("Phishing", view.findViewById<TextView>(R.id.siteBlockedTitle)!!.text.toString())
        assertEquals(
            "http://phish.example/login pretends to be another site to steal your passwords or card details.",
            view.findViewById<TextView>(R.id.siteBlockedText)!!.text.toString()
        )
    }
}
