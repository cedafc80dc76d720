package com.anchorfree.ultraav

import android.net.Uri
import app.vpn.PackageId
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.api
import com.anchorfree.ultraav.AccountStart.tokens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The account jobs of the started app through its own graph's user repository, API
 * wrapper and API service, against the backend stand-in at the app's API address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class AccountFromStartTest {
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
    fun onStartTheAppFetchesTheStatusAndKeepsTheAnonymousUserWithItsPackages() {
        AccountStart.launch()

        val user = accounts().currentUser
        assertTrue(user.isAnonymous())
        assertEquals(listOf(PackageId.ANTIVIRUS_FREE), user.userStatus.packageDetails.map { it.id })
        assertTrue(backend.calls().contains("status"))
        assertTrue(tokens().token.isNotEmpty())
    }

    @Test
    fun signUpSignOutSignInAndRemoveChangeTheStoredUserAndToken() {
        AccountStart.launch()
        val accounts = accounts()
        accounts.fetchUser().blockingGet()
        val anonymousToken = tokens().token

        accounts.createAccount("ann@example.com", "Secret#12").blockingGet()
        assertEquals("ann@example.com", accounts.currentEmail)
        val accountToken = tokens().token
        assertNotEquals(anonymousToken, accountToken)
        // The app refreshes the new user's status: its answer must not cross the sign-out.
        AccountStart.settle()

        accounts.logOut().blockingAwait()
        assertTrue(accounts.currentUser.isAnonymous())
        assertNotEquals(accountToken, tokens().token)

        accounts.login("ann@example.com", "Secret#12").blockingGet()
        assertEquals("ann@example.com", accounts.currentUser.getUserLogin())
        val signedInToken = tokens().token

        accounts.removeUser().blockingAwait()
        assertTrue(accounts.currentUser.isAnonymous())
        assertNotEquals(signedInToken, tokens().token)
    }

    /** Restore password mails a sign-in link; the universal link resolves to the link the device signs in with. */
    @Test
    fun restorePasswordMailsTheMagicLinkThatSignsTheDeviceIn() {
        AccountStart.launch()
        val accounts = accounts()
        accounts.createAccount("dan@example.com", "Secret#12").blockingGet()
        AccountStart.settle()
        accounts.logOut().blockingAwait()
        // The device's anonymous session again, as the app's refresh gets it.
        accounts.fetchUser().blockingGet()

        accounts.resetPassword("dan@example.com").blockingAwait()
        val mailed = Uri.parse(backend.mailTo("dan@example.com").single())
        val resolved = accounts.processUniversalLink(mailed).blockingGet()
        api().magicLinkSignIn(resolved.toString()).blockingAwait()
        accounts.fetchUser().blockingGet()

        assertFalse(accounts.currentUser.isAnonymous())
        assertEquals("dan@example.com", accounts.currentEmail)
    }
}
