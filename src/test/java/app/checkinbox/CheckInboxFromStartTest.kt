/*
 * Runs the check-inbox screen inside the fully started app, against the backend started once per
 * class by AccountStart. The test creates an account through the app's account repository and logs
 * it out, then pushes CheckInboxFragment onto the activity's router. It then drives the screen in
 * order: the subheader text, the resend link (which should produce exactly one mail), the
 * confirmation message, and the open-mail button.
 */
package app.checkinbox

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.anchorfree.ultraav.AccountStart
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.click
import com.anchorfree.ultraav.AccountStart.clickLink
import com.anchorfree.ultraav.AccountStart.message
import com.anchorfree.ultraav.AccountStart.top
import com.anchorfree.ultraav.AccountStart.waitFor
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.SignedAvApp
import com.anchorfree.ultraav.find
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The check-inbox screen on the started app, injected by the app's graph, against the
 * backend stand-in. Nothing in the app opens it yet, so the test pushes it as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class CheckInboxFromStartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AccountStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AccountStart.stopBackend(backend)
    }

    @Test
    fun showsTheEmailResendsTheLinkAndOpensTheMailApp() {
        val (activity, _) = AccountStart.dashboard()
        // blockingGet and blockingAwait make account creation and logout finish before the screen
        // is pushed, so the screen works for a logged-out user.
        accounts().createAccount("gus@example.com", "Secret#12").blockingGet()
        accounts().logOut().blockingAwait()
        // The extras carry placement, action and email; the email is what the subheader is
        // expected to show.
        activity.router.pushController(RouterTransaction.with(CheckInboxFragment(CheckInboxExtras("scn_sign_in", "btn_magic_link", "gus@example.com"))))
        val screen = top<CheckInboxFragment>(activity).view!!
        assertEquals("We sent a sign-in link to gus@example.com", screen.find<TextView>(R.id.checkInboxSubHeader).text.toString())

        // Clicks link 0 in the no-email text; the wait below then expects exactly one mail to that
        // address on the backend.
        clickLink(screen.find(R.id.checkInboxNoEmail), 0)
        waitFor("the link mailed again") { backend.mailTo("gus@example.com").size == 1 }
        waitFor("the message") { message(activity) == "Check your inbox" }

        click(screen.find(R.id.checkInboxOpenEmailCta))
        // Robolectric records the started intent instead of launching it; the open-mail button
        // must have asked for ACTION_MAIN in the CATEGORY_APP_EMAIL category.
        val mailApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, mailApp.action)
        assertTrue(mailApp.hasCategory(Intent.CATEGORY_APP_EMAIL))
    }
}
