/*
 * Robolectric tests of the sign-in screen, with a local backend started once for the class and
 * stopped after it. signInScreen reaches the screen the way a user does, through the dashboard's
 * profile button, and waits until the controller has its first data. signIn fills both fields and
 * taps the call-to-action. Both helpers sit in the companion so the offline and sign-up tests can
 * reuse them. Tests that need an existing user create it with signedOutAccount after the screen is
 * open, then check the return to the dashboard, the field messages, a view rebuilt after back
 * navigation, and a wrong password.
 */
package com.anchorfree.ultraav

import android.view.View
import android.widget.EditText
import app.antivirus.dashboard.DashboardScreen
import app.signup.SignUpController
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.click
import com.anchorfree.ultraav.AccountStart.clickLink
import com.anchorfree.ultraav.AccountStart.message
import com.anchorfree.ultraav.AccountStart.top
import com.anchorfree.ultraav.AccountStart.waitFor
import com.anchorfree.ultraav.ui.AvActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.SignInController
import standin.backend.BackendStandIn

/**
 * The sign-in screen of the started app, asked for by the dashboard's profile button, against the
 * backend stand-in: it signs in and returns to the dashboard; fields and a wrong password show
 * their messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class SignInFromStartTest {
    companion object {
        /**
         * Set once in startBackend and shared by every test of the class. Tests read its calls()
         * log, which records call names such as "signin".
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AccountStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AccountStart.stopBackend(backend)

        /** The dashboard's profile button asks an anonymous user to sign in first. */
        fun signInScreen(offline: Boolean = false): Pair<AvActivity, View> {
            val (activity, dashboard) = AccountStart.dashboard(offline)
            // The user is still anonymous here, so the profile button leads to sign-in.
            click(dashboard.view!!.find(R.id.dashboardProfile))
            // Its first data shows that the presenter listens (it subscribes on the io threads).
            return activity to top<SignInController>(activity) { it.dataNullable != null }.view!!
        }

        fun signIn(screen: View, email: String, password: String) {
            screen.find<EditText>(R.id.signInEmail).setText(email)
            screen.find<EditText>(R.id.signInPassword).setText(password)
            // The tap goes to the callToAction view inside signInCta, not to the signInCta
            // container.
            click(screen.find<View>(R.id.signInCta).find(R.id.callToAction))
        }
    }

    private fun signedOutAccount(email: String) {
        AccountStart.settle()
        // The account is made through accounts() rather than the UI. Its password must match the
        // one the test later types. blockingGet waits for the backend to answer.
        accounts().createAccount(email, "Secret#12").blockingGet()
        // The app refreshes the new user's status: its answer must not cross the sign-out.
        AccountStart.settle()
        // Logging out again leaves an existing account that the screen must sign in to.
        accounts().logOut().blockingAwait()
        AccountStart.settle()
    }

    @Test
    fun emailAndPasswordSignInAndReturnToTheDashboard() {
        // The screen is opened before the account exists, while the user is still anonymous and
        // the profile button still asks for sign-in.
        val (activity, screen) = signInScreen()
        signedOutAccount("ann@example.com")

        signIn(screen, "ann@example.com", "Secret#12")

        // Waits until the dashboard is back on top, then polls, because the signed-in email is
        // updated asynchronously.
        top<DashboardScreen>(activity)
        waitFor("the user signed in") { accounts().currentEmail == "ann@example.com" }
    }

    @Test
    fun emptyAndMalformedFieldsShowTheirMessages() {
        val (_, screen) = signInScreen()
        val emailLayout = screen.find<TextInputLayout>(R.id.signInEmailLayout)
        val passwordLayout = screen.find<TextInputLayout>(R.id.signInPasswordLayout)

        signIn(screen, "", "")
        waitFor("both fields' messages") { emailLayout.error != null && passwordLayout.error != null }
        assertEquals("Enter your email", emailLayout.error.toString())
        assertEquals("Enter your password", passwordLayout.error.toString())

        // Counts the "signin" calls before the malformed attempt. If the count was 3, it must
        // still be 3 afterwards, which shows that "ann@" was rejected on the device without
        // reaching the backend.
        val signIns = backend.calls().count { it == "signin" }
        signIn(screen, "ann@", "Secret#12")
        waitFor("the email's message") { emailLayout.error?.toString() == "Enter a valid email address" }
        assertEquals(signIns, backend.calls().count { it == "signin" })
    }

    /** Back from the sign-up screen, the sign-in screen's new view shows the messages. */
    @Test
    fun aMalformedEmailShowsItsMessageOnTheViewMadeAgain() {
        val (activity, first) = signInScreen()
        // Link 0 is the first clickable span in the create-account text.
        clickLink(first.find(R.id.signInCreateAccountCta), 0)
        top<SignUpController>(activity)
        // Popping sign-up recreates the sign-in controller's view, so assertNotSame checks that
        // the messages are bound to the new view.
        activity.router.handleBack()
        val screen = top<SignInController>(activity).view!!
        assertNotSame(first, screen)

        signIn(screen, "ann@", "Secret#12")
        val emailLayout = screen.find<TextInputLayout>(R.id.signInEmailLayout)
        waitFor("the email's message") { emailLayout.error?.toString() == "Enter a valid email address" }
    }

    @Test
    fun aWrongPasswordShowsItsMessage() {
        val (activity, screen) = signInScreen()
        signedOutAccount("bob@example.com")

        signIn(screen, "bob@example.com", "Wrong#123")

        waitFor("the message") { message(activity) == "Incorrect email or password" }
        // A failed sign-in leaves the anonymous user in place.
        assertTrue(accounts().currentUser.isAnonymous())
    }
}
