/*
 * Robolectric tests of the sign-up screen, reached through the sign-in screen's create-account
 * link, against a local backend started once for the class. signUp fills both fields, waits until
 * the button is enabled and taps its inner call-to-action. rules reads the password-rule
 * checkboxes in display order, so a test can compare their ticks position by position. The tests
 * cover rules ticking as the user types, account creation returning to the dashboard, an email
 * already in use, and the terms and privacy links.
 */
package com.anchorfree.ultraav

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AvWebLinks
import app.antivirus.dashboard.DashboardScreen
import app.signup.SignUpController
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.click
import com.anchorfree.ultraav.AccountStart.clickLink
import com.anchorfree.ultraav.AccountStart.message
import com.anchorfree.ultraav.AccountStart.top
import com.anchorfree.ultraav.AccountStart.waitFor
import com.anchorfree.ultraav.ui.AvActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The sign-up screen of the started app, from the sign-in screen's "create account"
 * link, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class SignUpFromStartTest {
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

    private fun signUpScreen(): Pair<AvActivity, View> {
        val (activity, signIn) = SignInFromStartTest.signInScreen()
        clickLink(signIn.find(R.id.signInCreateAccountCta), 0)
        return activity to top<SignUpController>(activity).view!!
    }

    private fun signUp(screen: View, email: String, password: String) {
        screen.find<EditText>(R.id.signUpEmail).setText(email)
        screen.find<EditText>(R.id.signUpPassword).setText(password)
        // The button stays disabled until the password meets every rule, and a tap before that
        // would do nothing.
        waitFor("the sign-up button enabled") { screen.find<View>(R.id.signUpCta).isEnabled }
        click(screen.find<View>(R.id.signUpCta).find(R.id.callToAction))
    }

    /** The password rules shown, each with whether it is ticked. */
    private fun rules(screen: View): Map<String, Boolean> {
        val list = screen.find<RecyclerView>(R.id.signUpPasswordValidationRulesList)
        // associate builds an insertion-ordered map, so values keep the list's row order. Only the
        // rows the RecyclerView has as children are read, and two rows with the same text would
        // leave one entry.
        return (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.associate { it.text.toString() to it.isChecked }
    }

    @Test
    fun thePasswordRulesTickAsTheUserTypes() {
        val (_, screen) = signUpScreen()
        val password = screen.find<EditText>(R.id.signUpPassword)

        // Traced for "abc1": lowercase yes, uppercase no, symbol no, number yes, and only 4 of 8
        // characters, giving true, false, false, true, false.
        password.setText("abc1")
        // lowercase, uppercase, symbol, number, eight characters
        waitFor("the lowercase and number rules ticked") { rules(screen).values.toList() == listOf(true, false, false, true, false) }
        // Adding a capital A ticks the uppercase rule; the symbol and length rules still fail.
        password.setText("Abc1")
        waitFor("the uppercase rule ticked too") { rules(screen).values.toList() == listOf(true, true, false, true, false) }
        // With two rules still unmet, the button stays disabled.
        assertFalse(screen.find<View>(R.id.signUpCta).isEnabled)

        // "Abc#1234" has lowercase b and c, uppercase A, the symbol #, digits, and exactly 8
        // characters, so it meets all five rules.
        password.setText("Abc#1234")
        // A password that meets every rule hides the rules and lets the user sign up.
        waitFor("the sign-up button enabled") { screen.find<View>(R.id.signUpCta).isEnabled }
        assertFalse(screen.find<View>(R.id.signUpPasswordValidationRulesList).isShown)
    }

    @Test
    fun aValidEmailAndPasswordCreateTheAccountAndReturnToTheDashboard() {
        val (activity, screen) = signUpScreen()

        // "Secret#12" meets all five rules with 9 characters, so signUp's wait for the enabled
        // button ends.
        signUp(screen, "eve@example.com", "Secret#12")

        top<DashboardScreen>(activity)
        waitFor("the message") { message(activity) == "Your account is created" }
        // After sign-up the current user is no longer anonymous.
        assertFalse(accounts().currentUser.isAnonymous())
    }

    @Test
    fun anEmailInUseShowsItsMessage() {
        val (activity, screen) = signUpScreen()
        // The account is made and logged out directly, so the email already exists in the backend
        // when the screen submits it with another password.
        accounts().createAccount("fay@example.com", "Secret#12").blockingGet()
        accounts().logOut().blockingAwait()
        AccountStart.settle()

        signUp(screen, "fay@example.com", "Other#123")

        waitFor("the message") { message(activity) == "This email is already in use" }
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheBrowser() {
        val (activity, screen) = signUpScreen()
        val disclaimer = screen.find<TextView>(R.id.signUnDisclaimer)

        // Span 0 of the disclaimer is the terms link and span 1 the privacy link.
        // nextStartedActivity takes the next started intent off Robolectric's queue, so each read
        // returns the intent the click just before it started.
        clickLink(disclaimer, 0)
        assertEquals(AvWebLinks.TERMS_OF_SERVICE, shadowOf(activity).nextStartedActivity.data)
        clickLink(disclaimer, 1)
        assertEquals(AvWebLinks.PRIVACY_POLICY, shadowOf(activity).nextStartedActivity.data)
    }
}
