/*
 * Drives the profile menu, profile details with sign-out, and the about screen of the started app.
 * The app signs in against a backend server that AccountStart starts once per class. Each test
 * signs in with its own email through AccountStart.signedInDashboard and opens the menu from the
 * dashboard's profile button. It then clicks rows by their text and waits through top for the
 * expected controller to be on top of the activity's router. Links that leave the app are read
 * back as started intents from Robolectric's shadow of the activity.
 */
package com.anchorfree.ultraav

import about.AboutController
import account.profile.ProfileDetailsController
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.DialogController
import app.injection.AvWebLinks
import app.profilemenu.ProfileController
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.click
import com.anchorfree.ultraav.AccountStart.clickRow
import com.anchorfree.ultraav.AccountStart.texts
import com.anchorfree.ultraav.AccountStart.top
import com.anchorfree.ultraav.AccountStart.waitFor
import com.anchorfree.ultraav.ui.AvActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The profile menu (the dashboard's profile button opens it for a signed-in user), profile details with the sign-out dialog
 * and the about screen of the started app, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class ProfileFromStartTest {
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

    private fun profileMenu(email: String): Pair<AvActivity, ProfileController> {
        // Gives the activity with a signed-in dashboard for this email.
        val (activity, dashboard) = AccountStart.signedInDashboard(email)
        click(dashboard.view!!.find(R.id.dashboardProfile))
        // Waiting for the Support text, not just the controller, means the menu has bound its rows
        // before any row is clicked.
        return activity to top<ProfileController>(activity) { texts(it.view!!).contains("Support") }
    }

    private fun back(activity: AvActivity) {
        // handleBack pops the top controller. top then waits until the menu is on top again, so
        // the next click reaches it.
        activity.router.handleBack()
        top<ProfileController>(activity)
    }

    @Test
    fun theMenuShowsTheAccountRowSupportAndAboutAndEachOpensItsScreen() {
        val (activity, menu) = profileMenu("ann@example.com")
        waitFor("the email as the menu's title") { texts(menu.view!!).contains("ann@example.com") }
        assertTrue(texts(menu.view!!).toString(), texts(menu.view!!).containsAll(listOf("Account", "Free", "Support", "About")))
        // A signed-in user gets no sign-in call to action in the menu.
        assertFalse(menu.view!!.find<View>(R.id.profileSignInCta).isShown)

        clickRow(menu.view!!, "Support")
        // Support leaves the app as an ACTION_VIEW intent and pushes no controller.
        // nextStartedActivity takes that intent off the shadow's queue.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        clickRow(menu.view!!, "About")
        top<AboutController>(activity)
        back(activity)
        clickRow(menu.view!!, "Account")
        top<ProfileDetailsController>(activity)
    }

    @Test
    fun profileDetailsShowTheEmailAndSignOutAsksInADialogAndSignsOut() {
        val (activity, menu) = profileMenu("bob@example.com")
        clickRow(menu.view!!, "Account")
        // Waits until the details show the signed-in email, so the account has been loaded into
        // the view.
        val details = top<ProfileDetailsController>(activity) { texts(it.view!!).contains("bob@example.com") }

        clickRow(details.view!!, "Sign out")
        val dialog = top<DialogController>(activity)
        assertEquals("Sign out?", dialog.view!!.find<TextView>(R.id.dialogTitle).text.toString())
        // Confirming the dialog starts the sign-out.
        click(dialog.view!!.find(R.id.dialogCtaPositive))

        waitFor("signed out and the details gone") {
            // Both must hold: the account has turned anonymous, and the details screen has left
            // the back stack.
            accounts().currentUser.isAnonymous() && activity.router.backstack.none { it.controller is ProfileDetailsController }
        }
        // The backend received the sign-out request, so the sign-out was not only local.
        assertTrue(backend.calls().contains("signout"))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheTermsAndPrivacyPages() {
        val (activity, menu) = profileMenu("cat@example.com")
        clickRow(menu.view!!, "About")
        val about = top<AboutController>(activity) { texts(it.view!!).contains("Terms of service") }

        assertEquals("Version 99.99.1", about.view!!.find<TextView>(R.id.aboutVersion).text.toString())
        clickRow(about.view!!, "Terms of service")
        // Each click is checked against its own link, because nextStartedActivity removes the
        // intent it returns.
        assertEquals(AvWebLinks.TERMS_OF_SERVICE, shadowOf(activity).nextStartedActivity.data)
        clickRow(about.view!!, "Privacy policy")
        assertEquals(AvWebLinks.PRIVACY_POLICY, shadowOf(activity).nextStartedActivity.data)
    }
}
